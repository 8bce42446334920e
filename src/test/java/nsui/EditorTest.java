/*
 * Drives the editor through its real menus, toolbar buttons and dialogs using the statically
 * imported EditorFixture helpers, then checks the graph model, the frame title and the static
 * Editor.modified flag. Every test except the exit test calls start() first; that test runs main
 * in a separate JVM instead, because the last Exit there ends the process. Button clicks are
 * queued with later and followed by an empty edt call, so the checks that follow run after the
 * event queue has reached that point. File tests write into fresh temporary directories picked
 * through the file chooser with choose.
 */
package nsui;

import static nsui.EditorFixture.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.jgraph.graph.GraphConstants;
import org.junit.Test;

/**
 * The main window's drawing, file and edit jobs, driven from Editor.main.
 */
public class EditorTest
{
    /**
     * Returns the first JToolBar found inside the fixture's editor; toolButton searches only this
     * bar.
     */
    static JToolBar toolbar()
    {
        return find(editor, JToolBar.class, null);
    }

    /**
     * Matches on the very Action object, not its name, and returns null when no button carries it,
     * so callers can assertNotNull to prove a tool is on the bar.
     */
    static AbstractButton toolButton(Action a)
    {
        for (AbstractButton b : all(toolbar(), AbstractButton.class))
            if (b.getAction() == a)
                return b;
        return null;
    }

    @Test
    public void startOpensTheWindowWithMenusAndToolbar() throws Exception
    {
        start();
        assertTrue(Editor.frame.isShowing());
        assertTrue(Editor.frame.getTitle().endsWith("[new]"));
        // All seven top-level menus must exist; menuItem looks each one up by its label.
        for (String m : new String[] { "File", "Edit", "View", "Insert", "Configuration",
                                       "Script", "Help" })
            assertNotNull(menuItem(m));
        assertNotNull(toolButton(editor.node));
        assertNotNull(toolButton(editor.connect));
    }

    @Test
    public void insertAddsNodeLanAndGroupFromMenuAndToolbar() throws Exception
    {
        start();
        menu("Insert", "Nodes", "Node");
        menu("Insert", "Nodes", "LAN");
        menu("Insert", "Nodes", "Node Group");
        // The toolbar's node button opens the same choices as a popup
        AbstractButton nodeButton = toolButton(editor.node);
        later(() -> nodeButton.doClick());
        // On the event thread, looks through the layered pane for a popup that is currently
        // showing and returns its item labelled Node, or null if the popup has not appeared.
        JMenuItem item = edt(() -> {
            for (JPopupMenu p : all(Editor.frame.getLayeredPane(), JPopupMenu.class))
                if (p.isShowing())
                    for (Component c : p.getComponents())
                        if (c instanceof JMenuItem && "Node".equals(((JMenuItem) c).getText()))
                            return (JMenuItem) c;
            return null;
        });
        assertNotNull(item);
        later(() -> item.doClick());
        edt(() -> { });
        // Four inserts give Node, LAN, Group and Node, and a group also counts as an nsNode: 3
        // nsNode roots minus 1 group leaves the 2 plain nodes.
        assertEquals(2, roots(nsNode.class).size() - roots(nsGroup.class).size());
        assertEquals(1, roots(nsLAN.class).size());
        nsGroup group = roots(nsGroup.class).get(0);
        // The group's label is its name followed by its node count in brackets, which starts at 5.
        assertTrue(Editor.graph.convertValueToString(group).matches("Group\\d+ \\[5\\]"));
        for (nsVertex v : roots(nsVertex.class))
        {
            assertNotNull(GraphConstants.getIcon(v.getAttributes()));
            // Each vertex's label must equal its user object, and each must have an icon.
            assertEquals(Editor.graph.convertValueToString(v), v.getUserObject());
        }
        assertTrue(Editor.modified);
    }

    @Test
    public void doubleClickOpensEachPropertiesDialog() throws Exception
    {
        // Each new element lies over the last one, so each is tried as it comes
        start();
        menu("Insert", "Nodes", "Node");
        nsNode node = roots(nsNode.class).get(0);
        // Accepting the node dialog turns the space in the typed name into an underscore, both in
        // the name and in the graph label.
        doubleClick(node);
        JDialog d = dialog("Node Properties");
        field(d, 0).setText("core router");
        click(d, "Ok");
        assertEquals("core_router", node.getName());
        assertEquals("core_router", Editor.graph.convertValueToString(node));

        menu("Insert", "Nodes", "LAN");
        nsLAN lan = roots(nsLAN.class).get(0);
        doubleClick(lan);
        d = dialog("LAN Properties");
        // The LAN dialog's name field is found by the text it starts with, the LAN's current name.
        fieldWith(d, lan.getName()).setText("office");
        click(d, "Ok");
        assertEquals("office", lan.getName());

        menu("Insert", "Nodes", "Node Group");
        nsGroup group = roots(nsGroup.class).get(0);
        String name = group.getName();
        // The group's "Name" map entry is read first so its field can be found by that text.
        String tclName = (String) group.getMap().get("Name");
        doubleClick(group);
        d = dialog("Group Configuration");
        fieldWith(d, "5").setText("9");
        fieldWith(d, tclName).setText("renamed");
        click(d, "Cancel");
        // After Cancel neither the name nor the NumOfNodes entry may change, even though both
        // fields were edited.
        assertEquals(name, group.getName());
        assertEquals("5", group.getMap().get("NumOfNodes"));
        // A cancel does not stick to the next dialog
        doubleClick(group);
        d = dialog("Group Configuration");
        fieldWith(d, "5").setText("7");
        click(d, "OK");
        assertTrue(Editor.graph.convertValueToString(group).endsWith("[7]"));
    }

    @Test
    public void saveOpenAndNewKeepTheDrawing() throws Exception
    {
        File dir = Files.createTempDirectory("nsb").toFile();
        start();
        menu("Insert", "Nodes", "Node");
        menu("Insert", "Nodes", "Node Group");
        nsGroup group = roots(nsGroup.class).get(0);
        // NumOfNodes is put straight into the map, without the dialog, so the reopen check proves
        // that save writes the map itself.
        group.getMap().put("NumOfNodes", "3");
        nsNode node = roots(nsNode.class).get(0);
        // The node's view bounds are kept to show that geometry survives the save and reopen.
        Rectangle2D bounds = Editor.graph.getGraphLayoutCache().getMapping(node, false)
                             .getBounds();
        menu("File", "Save");
        JFileChooser fc = find(dialog(""), JFileChooser.class, null);
        // The save chooser offers nsbFilter as its second filter.
        assertTrue(fc.getChoosableFileFilters()[1] instanceof nsbFilter);
        // The name is given without an extension; the file must appear as net.nsb and the title
        // must follow it, while modified is cleared.
        choose(new File(dir, "net"));
        assertTrue(new File(dir, "net.nsb").isFile());
        assertTrue(Editor.frame.getTitle().endsWith("[net.nsb]"));
        assertFalse(Editor.modified);

        menu("File", "Save As");
        // A name that already ends in .nsb must be kept as it is.
        choose(new File(dir, "copy.nsb"));
        assertTrue(new File(dir, "copy.nsb").isFile());
        assertTrue(Editor.frame.getTitle().endsWith("[copy.nsb]"));

        menu("File", "New");
        assertEquals(0, Editor.graph.getModel().getRootCount());
        assertTrue(Editor.frame.getTitle().endsWith("[new]"));

        menu("File", "Open");
        choose(new File(dir, "net.nsb"));
        List<nsNode> nodes = roots(nsNode.class);
        assertEquals(2, nodes.size());
        nsGroup read = roots(nsGroup.class).get(0);
        assertEquals(group.getName(), read.getName());
        assertEquals("3", read.getMap().get("NumOfNodes"));
        // The group is among the nsNode roots, so the plain node is whichever of the two is not
        // the group.
        nsNode readNode = nodes.get(0) == read ? nodes.get(1) : nodes.get(0);
        assertEquals(node.getName(), readNode.getName());
        assertEquals(bounds, Editor.graph.getGraphLayoutCache().getMapping(readNode, false)
                             .getBounds());
        assertTrue(Editor.frame.getTitle().endsWith("[net.nsb]"));
    }

    @Test
    public void newOpenAndExitAskToSaveAChangedDrawing() throws Exception
    {
        start();
        menu("Insert", "Nodes", "Node");
        menu("File", "Open");
        // Cancel on the save question must stop Open, leaving the one inserted node.
        answer("Cancel");
        assertEquals(1, Editor.graph.getModel().getRootCount());
        menu("File", "Exit");
        answer("Cancel");
        // Cancelling the question on Exit keeps the frame displayable, meaning it was not
        // disposed.
        assertTrue(Editor.frame.isDisplayable());
        // Yes, then cancelling the save, keeps the drawing
        menu("File", "New");
        answer("Yes");
        // choose(null) cancels the save chooser that the Yes answer opened.
        choose(null);
        assertEquals(1, Editor.graph.getModel().getRootCount());
        menu("File", "New");
        answer("No");
        assertEquals(0, Editor.graph.getModel().getRootCount());
        // Unchanged now: no question
        menu("File", "New");
        // Waits so that a question, if one were asked, would have time to appear before the search
        // for any JDialog under the frame's root pane.
        Thread.sleep(300);
        assertNull(edt(() -> {
            for (JDialog d : all(Editor.frame.getRootPane(), JDialog.class))
                return d;
            return null;
        }));
    }

    /**
     * The program that exitEndsTheProgramAfterADialogWasKept starts: keeps Trace, then exits;
     * Cancel, and Yes with the save cancelled, keep the window
     */
    public static void main(String[] args) throws Exception
    {
        start();
        menu("Insert", "Nodes", "Node");
        // Accepting the Code Configuration dialog opened by Trace is the kept dialog that the exit
        // test's name refers to.
        menu("Configuration", "Trace");
        click(dialog("Code Configuration"), "Ok");
        menu("File", "Exit");
        answer("Cancel");
        // Printed so the parent test can read the outcome from this process's output.
        System.out.println(Editor.frame.isDisplayable() ? "kept" : "closed");
        menu("File", "Exit");
        answer("Yes");
        choose(null);
        System.out.println(Editor.frame.isDisplayable() ? "unsaved kept" : "closed");
        menu("File", "Exit");
        // No discards the drawing, so this Exit must end the JVM; the parent test waits for that.
        answer("No");
    }

    @Test
    public void exitEndsTheProgramAfterADialogWasKept() throws Exception
    {
        File out = File.createTempFile("exit", ".txt");
        // Runs this class's main with the same java binary and class path, sending stdout and
        // stderr into one temporary file.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), EditorTest.class.getName())
            .redirectErrorStream(true).redirectOutput(out).start();
        boolean ended = p.waitFor(60, TimeUnit.SECONDS);
        // The process is killed whether it ended or not, so a hung run leaves nothing behind; the
        // captured output becomes the assertion message.
        p.destroyForcibly();
        String printed = Files.readString(out.toPath());
        assertTrue(printed, ended);
        assertTrue(printed, printed.contains("kept") && printed.contains("unsaved kept"));
    }

    @Test
    public void undoRedoRemoveAndDeleteKey() throws Exception
    {
        start();
        menu("Insert", "Nodes", "Node");
        menu("Edit", "Undo");
        assertEquals(0, Editor.graph.getModel().getRootCount());
        menu("Edit", "Redo");
        assertEquals(1, Editor.graph.getModel().getRootCount());
        select(Editor.graph.getModel().getRootAt(0));
        // Cleared so the assertion below shows that Remove itself sets the flag.
        Editor.modified = false;
        menu("Edit", "Remove");
        assertEquals(0, Editor.graph.getModel().getRootCount());
        assertTrue(Editor.modified);

        menu("Insert", "Nodes", "Node");
        select(Editor.graph.getModel().getRootAt(0));
        // A Delete key press is sent straight to the graph on the event thread and must remove the
        // selected node.
        edt(() -> Editor.graph.dispatchEvent(new KeyEvent(Editor.graph, KeyEvent.KEY_PRESSED,
            System.currentTimeMillis(), 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED)));
        assertEquals(0, Editor.graph.getModel().getRootCount());
    }

    @Test
    public void zoomAndGroupUngroup() throws Exception
    {
        start();
        menu("View", "Zoom in");
        // Each zoom step is a factor of 1.2: in once gives 1.2, then two outs give 1.2 / 1.2 / 1.2
        // = 1 / 1.2.
        assertEquals(1.2, Editor.graph.getScale(), 1e-9);
        menu("View", "Zoom out");
        menu("View", "Zoom out");
        assertEquals(1 / 1.2, Editor.graph.getScale(), 1e-9);
        menu("View", "Zoom reset");
        assertEquals(1.0, Editor.graph.getScale(), 1e-9);

        menu("Insert", "Nodes", "Node");
        menu("Insert", "Nodes", "Node");
        select(roots(nsNode.class).toArray());
        menu("View", "Group");
        assertEquals(1, Editor.graph.getModel().getRootCount());
        Object group = Editor.graph.getModel().getRootAt(0);
        // Group wraps the selection in a plain container cell that is not an nsObject, with both
        // nodes as its children; Ungroup puts them back as two roots.
        assertFalse(group instanceof nsObject);
        assertEquals(2, Editor.graph.getModel().getChildCount(group));
        select(group);
        menu("View", "Ungroup");
        assertEquals(2, roots(nsNode.class).size());
        assertEquals(2, Editor.graph.getModel().getRootCount());
    }

    @Test
    public void rotateMovesTheLabelAndPasteMakesAnElementOfItsOwn() throws Exception
    {
        start();
        menu("Insert", "Nodes", "Node");
        nsNode node = roots(nsNode.class).get(0);
        select(node);
        AbstractButton rotate = toolButton(editor.rotate);
        later(() -> rotate.doClick());
        edt(() -> { });
        // After one rotate the label sits centred horizontally and below the icon.
        assertEquals(SwingConstants.CENTER,
                     GraphConstants.getHorizontalTextPosition(node.getAttributes()));
        assertEquals(SwingConstants.BOTTOM,
                     GraphConstants.getVerticalTextPosition(node.getAttributes()));

        for (Action a : new Action[] { editor.cut, editor.copy, editor.paste })
            assertNotNull(toolButton(a).getIcon());
        select(node);
        later(() -> toolButton(editor.copy).doClick());
        later(() -> toolButton(editor.paste).doClick());
        edt(() -> { });
        List<nsNode> nodes = roots(nsNode.class);
        assertEquals(2, nodes.size());
        // The pasted node is whichever root node is not the original.
        nsNode pasted = nodes.get(0) == node ? nodes.get(1) : nodes.get(0);
        String name = node.getName();
        doubleClick(pasted);
        JDialog d = dialog("Node Properties");
        field(d, 0).setText("pasted");
        click(d, "Ok");
        assertEquals("pasted", pasted.getName());
        // Renaming the pasted node must leave the original's name alone, so paste made a separate
        // element.
        assertEquals(name, node.getName());

        select(pasted);
        later(() -> toolButton(editor.cut).doClick());
        edt(() -> { });
        assertEquals(1, roots(nsNode.class).size());
    }

    @Test
    public void aboutOpensShowsTheAddressAndCloses() throws Exception
    {
        start();
        menu("Help", "About");
        JDialog d = dialog("About");
        // Finds the address label by its "Email" tooltip, on the event thread.
        JLabel address = edt(() -> {
            for (JLabel l : all(d, JLabel.class))
                if ("Email".equals(l.getToolTipText()))
                    return l;
            return null;
        });
        // A single click (click count 1) at (2, 2) inside the label.
        edt(() -> address.dispatchEvent(new MouseEvent(address, MouseEvent.MOUSE_CLICKED,
            System.currentTimeMillis(), 0, 2, 2, 1, false)));
        // The URL handler (stubs/rundll32 on PATH) shows the address it was given: the site
        // of the e-mail address the label shows
        String site = "http://www." + address.getText().substring(address.getText().indexOf('@') + 1);
        String shown = "";
        // Polls the process list every 100 ms, at most 50 times (about 5 seconds), until the
        // handler's command line with the site shows up.
        for (int i = 0; i < 50 && !shown.contains(site); i++)
        {
            Thread.sleep(100);
            Process ps = new ProcessBuilder("ps", "-eo", "args").start();
            shown = new String(ps.getInputStream().readAllBytes());
        }
        // Ends the message window the handler left open, so it does not outlast the test.
        new ProcessBuilder("pkill", "-f", "xmessage -center Open").start().waitFor();
        assertTrue(shown.contains("xmessage -center Open: " + site));
        click(d, "OK");
        assertFalse(d.isShowing());
    }
}
