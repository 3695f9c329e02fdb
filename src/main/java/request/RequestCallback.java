/*
 * Receives a request's outcome as a flag and two lists, in one call.
 */
package request;

import java.util.List;

public interface RequestCallback {

    void onResult(boolean flag, List list, List list1);
}
