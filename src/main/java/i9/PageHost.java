/*
 * Receives the PageInfo of a clicked page row, as PageLoader's listener.
 */
package i9;

import o8.PageInfo;

public interface PageHost {

    void onPageClick(PageInfo page);
}
