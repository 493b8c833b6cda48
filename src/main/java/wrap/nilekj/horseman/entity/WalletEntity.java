/*
 * Holds three amounts as strings (balance, pay_amount and run_benefit), each with a plain getter
 * and setter and no parsing or checks, so null or non-numeric text passes through unchanged.
 */
package wrap.nilekj.horseman.entity;

public class WalletEntity {
    private String balance;
    private String pay_amount;
    private String run_benefit;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRun_benefit() {
        return run_benefit;
    }

    public void setRun_benefit(String run_benefit) {
        this.run_benefit = run_benefit;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }
}
