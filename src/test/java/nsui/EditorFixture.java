package nsui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jgraph.graph.CellView;
import org.jgraph.graph.GraphConstants;

/**
 * Starts the program through Editor.main in a real window (Xvfb) and drives it as a user would:
 * menus, double-clicks, dialogs and file choosers.
 */
public class EditorFixture
{
    static Editor editor;

    /** The running editor, started once; each call gives an empty, unmodified drawing */
    public static Editor start() throws Exception
    {
        if (editor == null)
        {
            SwingUtilities.invokeAndWait(() -> Editor.main(new String[0]));
            editor = (Editor) Editor.frame.getContentPane().getComponent(0);
        }
        closeDialogs();
        // A double-click's handler ends after its dialog closes: then the drawing is new
        edt(() -> { });
        edt(() -> { Editor.modified = false; editor.newf(); });
        return editor;
    }

    public static void edt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    public static <T> T edt(Callable<T> c) throws Exception
    {
        AtomicReference<T> result = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try { result.set(c.call()); } catch (Exception e) { throw new RuntimeException(e); }
        });
        return result.get();
    }

    /** Runs r later on the event thread, for actions that open a modal dialog */
    public static void later(Runnable r)
    {
        SwingUtilities.invokeLater(r);
    }

    /** The menu item at the end of a path of menu texts, e.g. "Insert", "Nodes", "Node" */
    public static JMenuItem menuItem(String... path) throws Exception
    {
        return edt(() -> {
            JMenuBar bar = Editor.frame.getJMenuBar() != null ? Editor.frame.getJMenuBar()
                           : find(editor, JMenuBar.class, null);
            Container c = bar;
            JMenuItem item = null;
            for (String name : path)
            {
                item = null;
                Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
                                       : c.getComponents();
                for (Component child : children)
                    if (child instanceof JMenuItem && name.equals(((JMenuItem) child).getText()))
                        item = (JMenuItem) child;
                if (item == null)
                    throw new AssertionError("no menu item " + name);
                c = item;
            }
            return item;
        });
    }

    /** Chooses a menu item; a modal dialog it opens is then found with dialog() */
    public static void menu(String... path) throws Exception
    {
        JMenuItem item = menuItem(path);
        later(() -> item.doClick());
        edt(() -> { });
    }

    /** Double-clicks a cell in the graph, as the user opens its properties */
    public static void doubleClick(Object cell) throws Exception
    {
        later(() -> {
            Point p = screenPoint(cell);
            MouseEvent e = new MouseEvent(Editor.graph, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, 2, false,
                MouseEvent.BUTTON1);
            Editor.graph.dispatchEvent(e);
        });
    }

    /** The centre of a cell's view, in the graph's (screen) coordinates */
    public static Point screenPoint(Object cell)
    {
        CellView view = Editor.graph.getGraphLayoutCache().getMapping(cell, false);
        Rectangle2D b = Editor.graph.toScreen((Rectangle2D) view.getBounds().clone());
        return new Point((int) b.getCenterX(), (int) b.getCenterY());
    }

    /** Waits for a visible dialog whose title contains the text */
    public static JDialog dialog(String title) throws Exception
    {
        for (int i = 0; i < 100; i++)
        {
            JDialog d = edt(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing()
                        && ((JDialog) w).getTitle() != null
                        && ((JDialog) w).getTitle().contains(title))
                        return (JDialog) w;
                return null;
            });
            if (d != null)
                return d;
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + title);
    }

    /** Clicks the button with this text in a window */
    public static void click(Container window, String text) throws Exception
    {
        AbstractButton b = edt(() -> find(window, AbstractButton.class, text));
        if (b == null)
            throw new AssertionError("no button " + text);
        later(() -> b.doClick());
        edt(() -> { });
    }

    /** The n-th text field of a window, in component order */
    public static JTextField field(Container window, int n) throws Exception
    {
        return edt(() -> (JTextField) all(window, JTextField.class).get(n));
    }

    /** Answers a JFileChooser dialog with a file, or cancels it (null) */
    public static void choose(File file) throws Exception
    {
        JDialog d = dialog("");
        for (int i = 0; d != null && find(d, JFileChooser.class, null) == null && i < 50; i++)
        {
            Thread.sleep(100);
            d = dialog("");
        }
        JFileChooser fc = find(d, JFileChooser.class, null);
        later(() -> {
            if (file == null)
                fc.cancelSelection();
            else
            {
                fc.setSelectedFile(file);
                fc.approveSelection();
            }
        });
        edt(() -> { });
    }

    /** Answers a JOptionPane question with the button of this text */
    public static void answer(String button) throws Exception
    {
        JDialog d = dialog("");
        for (int i = 0; find(d, JOptionPane.class, null) == null && i < 50; i++)
        {
            Thread.sleep(100);
            d = dialog("");
        }
        click(d, button);
    }

    /** Hides every dialog left open */
    public static void closeDialogs() throws Exception
    {
        edt(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    w.dispose();
        });
    }

    public static <T> T find(Container c, Class<T> type, String text)
    {
        for (Object o : all(c, type))
            if (text == null || (o instanceof AbstractButton
                                 && text.equals(((AbstractButton) o).getText())))
                return type.cast(o);
        return null;
    }

    public static <T> java.util.List<T> all(Container c, Class<T> type)
    {
        java.util.List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(c))
            found.add(type.cast(c));
        Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
                               : c.getComponents();
        for (Component child : children)
            if (child instanceof Container)
                found.addAll(all((Container) child, type));
        return found;
    }

    /** The roots of the drawing of a class */
    public static <T> java.util.List<T> roots(Class<T> type)
    {
        java.util.List<T> found = new java.util.ArrayList<>();
        for (int i = 0; i < Editor.graph.getModel().getRootCount(); i++)
            if (type.isInstance(Editor.graph.getModel().getRootAt(i)))
                found.add(type.cast(Editor.graph.getModel().getRootAt(i)));
        return found;
    }

    public static void select(Object... cells) throws Exception
    {
        edt(() -> Editor.graph.setSelectionCells(cells));
    }

    /** The last root of a class, or null */
    public static <T> T last(Class<T> type)
    {
        java.util.List<T> l = roots(type);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Moves a cell as the user drags it, to (x, y) */
    public static void move(Object cell, int x, int y) throws Exception
    {
        edt(() -> {
            java.util.Map attr = new java.util.Hashtable();
            GraphConstants.setBounds(attr, new Rectangle2D.Double(x, y, 24, 24));
            java.util.Map nested = new java.util.Hashtable();
            nested.put(cell, attr);
            Editor.graph.getGraphLayoutCache().edit(nested, null, null, null);
        });
    }

    /** Drags from one element's port to another's with the connect toggle on, to link or connect them */
    public static void drag(Object from, Object to) throws Exception
    {
        if (!edt(() -> Editor.graph.isPortsVisible()))
            edt(() -> editor.connect.actionPerformed(null));
        Point a = screenPoint(from), b = screenPoint(to);
        edt(() -> {
            int[][] steps = { { MouseEvent.MOUSE_PRESSED, a.x, a.y },
                              { MouseEvent.MOUSE_DRAGGED, (a.x + b.x) / 2, (a.y + b.y) / 2 },
                              { MouseEvent.MOUSE_DRAGGED, b.x, b.y },
                              { MouseEvent.MOUSE_RELEASED, b.x, b.y } };
            for (int[] s : steps)
                Editor.graph.dispatchEvent(new MouseEvent(Editor.graph, s[0],
                    System.currentTimeMillis(), s[0] == MouseEvent.MOUSE_RELEASED ? 0
                    : MouseEvent.BUTTON1_DOWN_MASK, s[1], s[2], 1, false, MouseEvent.BUTTON1));
        });
    }

    /** The text field of a dialog that shows this text */
    public static JTextField fieldWith(JDialog d, String text) throws Exception
    {
        return edt(() -> {
            for (JTextField f : all(d, JTextField.class))
                if (text.equals(f.getText()))
                    return f;
            throw new AssertionError("no field " + text + " in " + d.getTitle());
        });
    }
}
