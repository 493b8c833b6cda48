/*
 * Narrows the library's IDataSource to one whose result is a List of T.
 */
package wrap.nilekj.horseman.net;

import com.shizhefei.mvc.IDataSource;

import java.util.List;

public interface IRecyDataSource<T> extends IDataSource<List<T>> {

}
