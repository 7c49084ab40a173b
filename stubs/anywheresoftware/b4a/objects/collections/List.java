// Stand-in for the B4A runtime's List type.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

/**
 * Unlike B4A's List, no Size or Clear.
 */
public class List {
    private java.util.List<Object> list;

    public void Initialize() {
        list = new ArrayList<Object>();
    }

    public java.util.List<Object> getObject() {
        return list;
    }

    public void Add(Object item) {
        list.add(item);
    }

    public Object Get(int index) {
        return list.get(index);
    }
}
