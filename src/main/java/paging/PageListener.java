/*
 * Receives page scroll offsets, selection changes and scroll state changes.
 */
package paging;

public interface PageListener {
    void onPageScrolled(int position, float offset);

    void onSelected(int position);

    void onStateChanged(int state);
}
