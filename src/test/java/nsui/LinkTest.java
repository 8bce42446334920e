/*
 * Builds small networks through the editor's menus and mouse drags, then checks the links' maps
 * and queue objects, OK and Cancel in the link dialogs, save and reopen, copy and paste, the
 * generated Tcl script's text, and finally runs that script in the ns simulator and reads its
 * trace. Static helpers wrap the common steps: insert places and moves an element, link drags
 * between two elements and asserts that exactly one link appeared, and queue, diffServ and setLink
 * fill the nested dialogs. After each test any dialog left open is closed and the static
 * Editor.schedMap is cleared, so one failing test does not carry state into the next.
 */
package nsui;

import static nsui.EditorFixture.*;
import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

/**
 * Links and queues: drawing links in connect mode, the link dialog with its queue and error model
 * dialogs, saving, pasting, the link script, and running it in ns-2.
 */
public class LinkTest
{
    /**
     * Set by generate and by the save test; the ns run uses it as the working directory, so the
     * trace file is read from there.
     */
    File dir;

    @After
    public void closeLeftDialogs() throws Exception
    {
        closeDialogs();
        // schedMap is static and outlives a test, so it is emptied here.
        Editor.schedMap.clear();
    }

    /** Inserts an element from the Insert menu, attached to the selected one if any, at (x, y) */
    static <T> T insert(Class<T> type, Object on, int x, int y, String... path) throws Exception
    {
        // An empty selection means the new element is inserted on its own rather than attached to
        // anything.
        select(on == null ? new Object[0] : new Object[] { on });
        menu(path);
        // The newest element of the type is moved to (x, y) so later drags find each element at
        // its own spot.
        T cell = last(type);
        move(cell, x, y);
        return cell;
    }

    static nsNode node(int x, int y) throws Exception
    {
        return insert(nsNode.class, null, x, y, "Insert", "Nodes", "Node");
    }

    static nsLink link(Object from, Object to) throws Exception
    {
        // Counting before and after makes a drag that draws no link fail here instead of returning
        // an older link.
        int n = roots(nsLink.class).size();
        drag(from, to);
        assertEquals(n + 1, roots(nsLink.class).size());
        return last(nsLink.class);
    }

    static Object end(nsEdge e, boolean source)
    {
        // Edge ends are ports; their parent in the model is the element itself.
        return Editor.graph.getModel().getParent(source ? e.getSource() : e.getTarget());
    }

    /**
     * Dialog titles for the queue types that open their own dialog; DropTail opens none and both
     * dsRED types share the DiffServ title.
     */
    static final Map<String, String> titles = new HashMap<>();
    static
    {
        titles.put("RED", "RED Queue Properties");
        titles.put("FQ", "FQ Configuration Parameters");
        titles.put("SFQ", "SFQ Configuration Parameters");
        titles.put("DRR", "DRR Configuration Parameters");
    }

    /** Chooses a queue type in the link dialog's box (0 or 1); returns the queue dialog it opens */
    static JDialog queue(JDialog d, int box, String type) throws Exception
    {
        // Box 0 holds the first queue and box 1 the second; the selection is queued with later and
        // the empty edt call lets the dialog it opens appear before the lookup.
        JComboBox c = all(d, JComboBox.class).get(box);
        later(() -> c.setSelectedItem(type));
        edt(() -> { });
        return type.equals("DropTail") ? null
               : dialog(type.startsWith("dsRED") ? "DiffServ Configuration" : titles.get(type));
    }

    /**
     * Configures a DiffServ queue in its dialog: three queues, then two of two precedences, the
     * scheduler's defaults, and for an edge one policed flow from a node to another.
     */
    static void diffServ(JDialog ds, nsNode from, nsNode to) throws Exception
    {
        // The first pass asks for three queues and accepts the queue dialog unchanged; the second
        // pass sets two queues and 500 in the second field.
        field(ds, 0).setText("3");
        click(ds, "Configure Queues");
        click(dialog("Queue Configuration"), "OK");
        field(ds, 0).setText("2");
        field(ds, 1).setText("500");
        click(ds, "Configure Queues");
        JDialog q = dialog("Queue Configuration");
        assertEquals(1, (int) edt(() -> all(q, JTable.class).size()));
        // After the count was set to 2, the queue dialog shows a single table with two rows.
        assertEquals(2, (int) edt(() -> find(q, JTable.class, null).getRowCount()));
        click(q, "OK");
        click(ds, "Configure RED");
        JDialog s = dialog("Scheduler Configuration");
        // The scheduler table has 4 rows, matching two queues of two precedences each.
        assertEquals(4, (int) edt(() -> find(s, JTable.class, null).getRowCount()));
        click(s, "OK");
        // A null from node means a core queue, which gets no policer.
        if (from != null)
        {
            click(ds, "Configure Policy");
            JDialog p = dialog("Policer Configuration");
            // Add creates the policer's first row, whose first two cells take the source and
            // destination node names.
            click(p, "Add");
            JTable t = find(p, JTable.class, null);
            edt(() -> {
                t.setValueAt(from.getName(), 0, 0);
                t.setValueAt(to.getName(), 0, 1);
            });
            click(p, "OK");
        }
        click(ds, "OK");
    }

    /** Opens a link's dialog, sets its type and plain queues (null: leave) and error model; Ok */
    static void setLink(nsLink l, boolean simplex, String q1, String q2, boolean em)
        throws Exception
    {
        doubleClick(l);
        JDialog d = dialog("Link Properties");
        click(d, simplex ? "Simplex" : "Duplex");
        String[] types = { q1, q2 };
        // A null type leaves that queue box untouched; DropTail returns no dialog, so there is
        // nothing to confirm.
        for (int i = 0; i < 2; i++)
            if (types[i] != null)
            {
                JDialog q = queue(d, i, types[i]);
                if (q != null)
                    click(q, "OK");
            }
        if (em)
            click(d, "Error Model");
        click(d, "Ok");
    }

    static nsQueue queue1(nsLink l)
    {
        // The first queue is stored in the link's map under "Queue1" as an nsQueue object.
        return (nsQueue) l.getMap().get("Queue1");
    }

    /** Script > Generate, saving the drawing first as dir/net.nsb; returns the script */
    File generate() throws Exception
    {
        // A fresh directory on each call; the chooser answer names the drawing, and the script is
        // looked up under Editor.tclFile in that directory.
        dir = Files.createTempDirectory("links").toFile();
        menu("Script", "Generate");
        choose(new File(dir, "net"));
        edt(() -> { });
        return new File(dir, Editor.tclFile + ".tcl");
    }

    @Test
    public void connectLinksWhatTheEndsAllow() throws Exception
    {
        start();
        nsNode a = node(40, 40), b = node(240, 40);
        nsLAN lan = insert(nsLAN.class, null, 40, 200, "Insert", "Nodes", "LAN");
        nsGroup g = insert(nsGroup.class, null, 240, 200, "Insert", "Nodes", "Node Group");
        nsLink ab = link(a, b);
        assertSame(a, end(ab, true));
        assertSame(b, end(ab, false));
        // Dragging from a node to a LAN makes an nsLANLink, with the LAN as its target.
        drag(a, lan);
        nsLANLink al = last(nsLANLink.class);
        assertNotNull(al);
        assertSame(lan, end(al, false));
        nsLink gb = link(g, b);
        assertSame(g, end(gb, true));
        // A group links only to plain nodes, a LAN only to nodes
        drag(g, lan);
        drag(lan, g);
        nsGroup g2 = insert(nsGroup.class, null, 400, 200, "Insert", "Nodes", "Node Group");
        drag(g, g2);
        assertEquals(2, roots(nsLink.class).size());
        assertEquals(1, roots(nsLANLink.class).size());
    }

    @Test
    public void linkDialogSetsTheLinkItsQueuesAndErrorModel() throws Exception
    {
        start();
        nsLink l = link(node(40, 40), node(240, 40));
        doubleClick(l);
        JDialog d = dialog("Link Properties");
        // The space in the name must become an underscore; fields 1 and 2 hold bandwidth and
        // delay.
        field(d, 0).setText("core link");
        field(d, 1).setText("5");
        field(d, 2).setText("20");
        click(d, "Simplex");
        JDialog red = queue(d, 0, "RED");
        field(red, 0).setText("7");
        click(red, "OK");
        click(d, "Error Model");
        click(d, "Configure");
        JDialog em = dialog("Error Model");
        field(em, 0).setText("0.1");
        click(em, "OK");
        click(d, "Ok");
        edt(() -> { });
        Map m = l.getMap();
        assertEquals("core_link", m.get("Name"));
        assertEquals("5", m.get("Bandwidth"));
        assertEquals("20", m.get("Delay"));
        assertEquals("simplex", m.get("LinkType"));
        assertEquals("RED", l.getQueue1());
        assertEquals("7", queue1(l).params.get("Threshold"));
        assertEquals("true", m.get("ErrorModelOn"));
        // The error model's rate is kept in its own config object stored in the link's map.
        assertEquals("0.1", ((nsErrorModelConfig) m.get("ErrorModel")).getMap().get("modelRate"));
    }

    @Test
    public void cancelLeavesTheLinkAsItWas() throws Exception
    {
        start();
        nsLink l = link(node(40, 40), node(240, 40));
        // An SFQ queue is set and accepted first, so there is an existing queue object to compare
        // with after the cancel.
        setLink(l, false, "SFQ", null, false);
        nsQueue before = queue1(l);
        // Editing the queue's own dialog, then cancelling the link, changes nothing
        doubleClick(l);
        JDialog d = dialog("Link Properties");
        field(d, 1).setText("99");
        JDialog sfq = queue(d, 0, "SFQ");
        field(sfq, 0).setText("50");
        click(sfq, "OK");
        click(queue(d, 1, "DRR"), "OK");
        click(d, "Simplex");
        click(d, "Error Model");
        click(d, "Cancel");
        edt(() -> { });
        // None of the edits may stick: bandwidth stays "1", the same queue object keeps MaxQueue
        // "4" despite the 50 typed into its dialog, and the second queue, link type and error
        // model keep their earlier values.
        assertEquals("1", l.getMap().get("Bandwidth"));
        assertSame(before, queue1(l));
        assertEquals("4", before.params.get("MaxQueue"));
        assertEquals("DropTail", l.getQueue2());
        assertEquals("duplex", l.getMap().get("LinkType"));
        assertEquals("false", l.getMap().get("ErrorModelOn"));
    }

    @Test
    public void savedLinksReopenAndPastedLinksAreTheirOwn() throws Exception
    {
        start();
        nsNode a = node(40, 40), b = node(240, 40);
        nsLink l = link(a, b);
        setLink(l, true, "FQ", null, true);
        dir = Files.createTempDirectory("links").toFile();
        menu("File", "Save");
        choose(new File(dir, "net"));
        menu("File", "Open");
        choose(new File(dir, "net.nsb"));
        edt(() -> { });
        nsLink o = last(nsLink.class);
        assertNotSame(l, o);
        assertEquals("simplex", o.getMap().get("LinkType"));
        assertEquals("FQ", o.getQueue1());
        // After reopening, FQ's secsPerByte parameter is 0.1, the value it had when saved.
        assertEquals("0.1", queue1(o).params.get("secsPerByte"));
        assertEquals("true", o.getMap().get("ErrorModelOn"));
        assertTrue(end(o, true) instanceof nsNode && end(o, false) instanceof nsNode);

        // Copy and paste the two nodes and their link, then change the copy
        edt(() -> {
            // Selecting every root and copying and pasting through the actions on the event thread
            // copies the two nodes together with their link.
            Editor.graph.setSelectionCells(Editor.graph.getRoots());
            EditorFixture.editor.copy.actionPerformed(new ActionEvent(Editor.graph, 0, "copy"));
            EditorFixture.editor.paste.actionPerformed(new ActionEvent(Editor.graph, 0, "paste"));
        });
        List<nsLink> links = roots(nsLink.class);
        assertEquals(2, links.size());
        nsLink p = links.get(0) == o ? links.get(1) : links.get(0);
        // The pasted link must have its own map, so changing it leaves the original's queue and
        // link type as they were.
        assertNotSame(o.getMap(), p.getMap());
        setLink(p, false, "DRR", null, false);
        assertEquals("FQ", o.getQueue1());
        assertEquals("simplex", o.getMap().get("LinkType"));
    }

    @Test
    public void generateWritesLinksQueuesErrorModelsAndLans() throws Exception
    {
        start();
        nsNode a = node(40, 40), b = node(240, 40), c = node(440, 40);
        nsGroup g = insert(nsGroup.class, null, 240, 200, "Insert", "Nodes", "Node Group");
        nsLAN lan = insert(nsLAN.class, null, 440, 200, "Insert", "Nodes", "LAN");
        // a–b has different queues each way plus error models; g–b is simplex DRR with an error
        // model; b–c keeps the defaults; c joins the LAN.
        setLink(link(a, b), false, "RED", "SFQ", true);
        setLink(link(g, b), true, "DRR", null, true);
        link(b, c);
        drag(c, lan);
        String s = new String(Files.readAllBytes(generate().toPath()));
        String na = a.getName(), nb = b.getName(), nc = c.getName();
        String gn = (String) g.getMap().get("Name");
        // Defaults of 1Mb and 10ms appear on every link line; each expected line must appear
        // somewhere in the script, which is shown when the check fails.
        String[] lines = {
            // queue types differ: a simplex-link each way, each queue set up
            "$ns simplex-link $" + na + " $" + nb + " 1Mb 10ms RED",
            "$ns simplex-link $" + nb + " $" + na + " 1Mb 10ms SFQ",
            "set " + na + "TO" + nb + " [[$ns link $" + na + " $" + nb + "] queue]",
            "$" + na + "TO" + nb + " set thresh_ 0", "$" + na + "TO" + nb + " set q_weight_ -1",
            "$" + nb + "TO" + na + " set maxqueue_ 4",
            "$em_" + na + "to" + nb + " set rate_ 0.02",
            "$ns lossmodel $em_" + nb + "to" + na + " $" + nb + " $" + na,
            // the group's link, node by node, one way only
            "for {set q 0} {$q < 5 } {incr q} {\n      set " + gn + " $" + gn + "_node_($q)",
            "$ns simplex-link $" + gn + " $" + nb + " 1Mb 10ms DRR",
            "$" + gn + "TO" + nb + " set quantum_ 200",
            "$ns lossmodel $em_" + gn + "to" + nb + "_($q) $" + gn + " $" + nb,
            // same queues both ways: one duplex-link
            "$ns duplex-link $" + nb + " $" + nc + " 1Mb 10ms DropTail",
            "lappend " + lan.getListname() + " $" + nc,
            "set " + lan.getName() + " [$ns newLan $" + lan.getListname() };
        for (String line : lines)
            assertTrue(line + "\n" + s, s.contains(line));
        // The simplex group link is written in one direction only, so there is neither a
        // b-to-group link nor an error model for it.
        assertFalse(s.contains("$ns simplex-link $" + nb + " $" + gn));
        assertFalse(s.contains("em_" + nb + "to" + gn));
    }

    /** Node name to ns id, from the "name: id" lines the script prints */
    static Map<String, String> ids(String out)
    {
        Map<String, String> ids = new HashMap<>();
        // Multiline pattern: a line such as "x: 3" maps x to 3; a later line with the same name
        // overwrites the earlier one.
        Matcher m = Pattern.compile("(?m)^(\\S+): (\\d+)$").matcher(out);
        while (m.find())
            ids.put(m.group(1), m.group(2));
        return ids;
    }

    @Test
    public void generatedScriptRunsInNsAcrossEveryQueueType() throws Exception
    {
        start();
        // A chain of 7 nodes joined by 6 links, each link later given a different queue setup.
        nsNode[] n = new nsNode[7];
        for (int i = 0; i < n.length; i++)
            n[i] = node(40 + 110 * i, 40);
        nsLink[] l = new nsLink[6];
        for (int i = 0; i < l.length; i++)
            l[i] = link(n[i], n[i + 1]);
        // DiffServ: marked at the edge, scheduled in the core
        doubleClick(l[0]);
        JDialog d = dialog("Link Properties");
        // The edge queue polices one flow from the first node to the last.
        diffServ(queue(d, 0, "dsRED/edge"), n[0], n[6]);
        click(d, "Ok");
        doubleClick(l[1]);
        d = dialog("Link Properties");
        diffServ(queue(d, 0, "dsRED/core"), null, null);
        click(d, "Ok");
        setLink(l[2], false, "RED", "RED", true);
        setLink(l[3], true, "FQ", null, false);
        setLink(l[4], false, "SFQ", "SFQ", false);
        setLink(l[5], false, "DRR", "DRR", false);
        nsGroup g = insert(nsGroup.class, null, 40, 300, "Insert", "Nodes", "Node Group");
        // Null queue types keep the group link's defaults, but the error model is turned on.
        setLink(link(g, n[3]), false, null, null, true);
        // A UDP agent on the first node, a Null agent on the last and a CBR source on the UDP
        // agent; the drag then connects the two agents.
        nsVertex udp = insert(nsUDP.class, n[0], 40, 150, "Insert", "Transport", "UDP");
        nsVertex sink = insert(nsNullAgent.class, n[6], 700, 150, "Insert", "Transport", "Null");
        nsVertex cbr = insert(nsCBR.class, udp, 40, 220, "Insert", "Traffic", "CBR");
        drag(udp, sink);
        menu("Configuration", "Scenario");
        JDialog sc = dialog("Scenario");
        JTable t = find(sc, JTable.class, null);
        // Sets the third column of the CBR row in the scenario table to 0.1, then the dialog's
        // first field to 2.0.
        edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++)
                if (t.getValueAt(r, 0) == cbr)
                    t.setValueAt("0.1", r, 2);
        });
        field(sc, 0).setText("2.0");
        click(sc, "Ok");

        File tcl = generate();
        // Runs ns inside the script's directory, so files the script writes by relative name land
        // in dir.
        Process p = new ProcessBuilder("ns", tcl.getName()).directory(dir)
                    .redirectErrorStream(true).start();
        // Reading all output before waitFor keeps a full pipe from stalling the process; the exit
        // code must be 0, with the output as the message.
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(out, 0, p.exitValue());
        Map<String, String> ids = ids(out);
        List<String> trace = Files.readAllLines(new File(dir, Editor.simTraceFile + ".tr").toPath());
        for (int i = 0; i < l.length; i++)
        {
            // A receive line for cbr across each hop, e.g. " 0 1 cbr " for ids 0 and 1, shows that
            // traffic crossed every link of the chain.
            String hop = " " + ids.get(n[i].getName()) + " " + ids.get(n[i + 1].getName()) + " cbr ";
            assertTrue(hop, trace.stream().anyMatch(s -> s.startsWith("r ") && s.contains(hop)));
        }
    }
}
