/*
 * Holds a content object whose item adapter is created with the section, so
 * section.content.adapter is set from the start.
 */
package section;

import com.kxys.ttkx.cc.ui.adapter.ItemAdapter;

public class ListSection {
    public Content content = new Content();

    public static class Content {
        public ItemAdapter adapter = new ItemAdapter();
    }
}
