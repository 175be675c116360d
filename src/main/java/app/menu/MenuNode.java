/*
 * Represents one node of a menu tree, with a name, type, options and child nodes. convertList
 * turns a list of these into MenuNodeItem objects, descending into each node's children and
 * passing the same UIState2 to every item it creates.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.work.constraints.MenuType;

import menuitems.MenuNodeItem;
import menuitems.UIState2;

public final class MenuNode {
    public final String name;
    public final MenuType type;
    public final List options;
    public final List children;

    public MenuNode(String name, MenuType menuType, ArrayList options, ArrayList children) {
        this.name = name;
        this.type = menuType;
        this.options = options;
        this.children = children;
    }

    public static ArrayList convertList(UIState2 uiState2, List list) {
        // Null input gives null output, so a node whose children are null becomes an item whose
        // children are null.
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MenuNode menuNode = (MenuNode) it.next();
            // The recursion depth equals the depth of the menu tree.
            arrayList.add(new MenuNodeItem(uiState2, menuNode.name, menuNode.type, menuNode.options, convertList(uiState2, menuNode.children)));
        }
        return arrayList;
    }
}
