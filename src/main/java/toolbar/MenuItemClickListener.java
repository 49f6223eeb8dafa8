/*
 * A marker interface with no methods, which ToolbarMenuCallback implements.
 */
package toolbar;

public interface MenuItemClickListener {
}
