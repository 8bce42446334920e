/*
 * Tests transport agents and applications through the editor's menus. It checks which cell a new
 * element attaches to, which sender and receiver pairs a drag connects, what the property dialogs
 * keep, and the Tcl that Script > Generate writes, which the last test also runs in ns. TRANSPORTS
 * and APPLICATIONS drive the per-kind loops. insert finds a new element by comparing the roots
 * before and after the menu, and agent places agents below their node so drags start on them. The
 * ns run maps names to the node ids the script prints, then looks for each pair's receive line in
 * out.tr.
 */
package nsui;

import static nsui.EditorFixture.*;
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

import org.jgraph.graph.GraphConstants;
import org.junit.Test;

/**
 * Transports and applications: inserting, attaching, connecting, their dialogs and their script,
 * driven from Editor.main.
 */
public class TransportTest
{
    /**
     * One row per Transport menu item: the item, the class it creates in package nsui, and the
     * title of its properties dialog. The fourteen rows match the fourteen attach links counted
     * after inserting each kind on one node. Row 3, TCP Tahoe, is the element the dialog test
     * takes by index.
     */
    static final String[][] TRANSPORTS = {
        { "UDP", "nsUDP", "UDP Properties" }, { "Null", "nsNullAgent", "Null Properties" },
        { "Loss Monitor", "nsLossMonitor", "Loss Monitor Properties" },
        { "TCP Tahoe", "nsTCP", "TCP Tahoe Properties" },
        { "TCP Vegas", "nsTCPVegas", "TCP Vegas Properties" },
        { "TCP Reno", "nsTCPReno", "TCP Reno Properties" },
        { "TCP SACK1", "nsTCPSack1", "TCP Sack1 Properties" },
        { "TCP FACK", "nsTCPFack", "TCP Fack Properties" },
        { "TCP New-Reno", "nsTCPNewreno", "TCP New Reno Properties" },
        { "TCP Full", "nsTCPFullTcp", "TCP Full Properties" },
        { "TCP Sink", "nsTCPSink", "TCP Sink Properties" },
        { "TCP Sink DACK", "nsTCPSinkDelAck", "TCP Sink Del Ack Properties" },
        { "TCP Sink SACK", "nsTCPSinkSack1", "TCP Sink Sack1 Properties" },
        { "TCP Sink S/DACK", "nsTCPSinkSack1DelAck", "TCP Sink Sack1 Del Ack Properties" } };
    /**
     * Same layout for the Traffic menu. CBR is row 2, so after the fourteen transports it is
     * element 16 in the dialog test.
     */
    static final String[][] APPLICATIONS = {
        { "FTP", "nsFTP", "FTP Properties" }, { "Telnet", "nsTelnet", "Telnet Properties" },
        { "CBR", "nsCBR", "CBR Properties" }, { "Pareto", "nsPareto", "Pareto Properties" },
        { "Exponential", "nsExponential", "Exponential Properties" } };

    /** Selects a cell (or nothing) and chooses Insert > menu > item; gives the new element */
    static nsVertex insert(Object selected, String menu, String item) throws Exception
    {
        // The roots from before the menu are removed from those after it. When the menu creates
        // nothing, as on a receiver, the result is null; with several new roots the first is
        // taken.
        List<nsVertex> before = roots(nsVertex.class);
        edt(() -> {
            // Clearing the selection inserts a loose element; a selected node or sender gets the
            // new element attached.
            if (selected == null)
                Editor.graph.clearSelection();
            else
                Editor.graph.setSelectionCell(selected);
        });
        menu("Insert", menu, item);
        List<nsVertex> added = roots(nsVertex.class);
        added.removeAll(before);
        return added.isEmpty() ? null : added.get(0);
    }

    static nsNode node(int x, int y) throws Exception
    {
        nsNode n = (nsNode) insert(null, "Nodes", "Node");
        move(n, x, y);
        return n;
    }

    /** An agent on a node, moved below it so that it can be dragged from */
    static nsTransport agent(nsNode node, String kind, int dy) throws Exception
    {
        nsTransport t = (nsTransport) insert(node, "Transport", kind);
        // The offset is measured from the node's top left as its view draws it; dy keeps agents on
        // one node in separate rows, for example 60, 120 and 180.
        Rectangle2D b = Editor.graph.getGraphLayoutCache().getMapping(node, false).getBounds();
        move(t, (int) b.getX(), (int) b.getY() + dy);
        return t;
    }

    static List<nsVirtualConnection> connections()
    {
        // Only nsVirtualConnection roots count as connections; links and attach links are other
        // classes.
        return roots(nsVirtualConnection.class);
    }

    /** Double-clicks a cell near its top left corner, off the edges that end at its centre */
    static void doubleClickCorner(Object cell) throws Exception
    {
        // The view's bounds are cloned so that converting them to screen coordinates leaves the
        // view unchanged. The press lands 3 pixels in from the corner, clear of edges drawn to the
        // centre.
        Rectangle2D b = Editor.graph.toScreen((Rectangle2D) Editor.graph.getGraphLayoutCache()
            .getMapping(cell, false).getBounds().clone());
        // A press event with a click count of 2 stands for the double-click. It is queued with
        // later, so the test does not wait for the dialog it opens.
        later(() -> Editor.graph.dispatchEvent(new MouseEvent(Editor.graph,
            MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
            (int) b.getX() + 3, (int) b.getY() + 3, 2, false, MouseEvent.BUTTON1)));
    }

    @Test
    public void insertTransportAttachesEachKindToTheSelectedNodeOrGroup() throws Exception
    {
        start();
        nsNode n = node(20, 20);
        for (String[] t : TRANSPORTS)
        {
            // Every kind goes on the same node, and each adds one attach link.
            nsVertex agent = insert(n, "Transport", t[0]);
            assertEquals(t[0], "nsui." + t[1], agent.getClass().getName());
            assertSame(n, ((nsTransport) agent).getNode());
        }
        assertEquals(14, roots(nsAttachLink.class).size());
        nsNode group = (nsNode) insert(null, "Nodes", "Node Group");
        // A Node Group takes agents the same way as a plain node.
        nsTransport udp = (nsTransport) insert(group, "Transport", "UDP");
        assertSame(group, udp.getNode());
        // An agent already on a node is not dragged onto a second one
        move(udp, 300, 300);
        // Dragging an attached agent onto another node leaves its node and the link count
        // unchanged: 14 plus the group's one.
        drag(udp, n);
        assertSame(group, udp.getNode());
        assertEquals(15, roots(nsAttachLink.class).size());
    }

    @Test
    public void insertTrafficAttachesEachApplicationToTheSelectedSender() throws Exception
    {
        start();
        nsNode n = node(20, 20);
        nsTransport udp = agent(n, "UDP", 60), tcp = agent(n, "TCP Reno", 120);
        for (String[] a : APPLICATIONS)
        {
            // FTP and Telnet go on the TCP sender, the other three on the UDP.
            nsTransport sender = a[0].equals("FTP") || a[0].equals("Telnet") ? tcp : udp;
            nsApplication app = (nsApplication) insert(sender, "Traffic", a[0]);
            assertEquals("nsui." + a[1], app.getClass().getName());
            assertSame(sender, app.getTransport());
        }
        // Receivers carry no application: nothing is inserted
        nsTransport sink = agent(n, "TCP Sink", 180);
        // Receivers take no application: the menu creates nothing, so insert returns null and the
        // application count stays at 5.
        assertNull(insert(sink, "Traffic", "FTP"));
        assertNull(insert(agent(n, "Null", 240), "Traffic", "CBR"));
        assertEquals(5, roots(nsApplication.class).size());
        // A loose application is attached by dragging it to a sender, but only once
        nsApplication cbr = (nsApplication) insert(null, "Traffic", "CBR");
        move(cbr, 300, 60);
        // A loose CBR dropped on a sink is refused. A drop on the UDP attaches it, and a later
        // drop on the TCP does not move it.
        drag(cbr, sink);
        assertNull(cbr.getTransport());
        drag(cbr, udp);
        assertSame(udp, cbr.getTransport());
        drag(cbr, tcp);
        assertSame(udp, cbr.getTransport());
        // Ten attach links: four agents, five applications on senders, and the loose CBR.
        assertEquals(10, roots(nsAttachLink.class).size());
    }

    @Test
    public void draggingASenderToAReceiverConnectsThem() throws Exception
    {
        start();
        nsNode a = node(20, 20), b = node(300, 20);
        // Each sender is paired with a receiver it may reach. The last pair is two Full TCPs,
        // since Full TCP connects only to its own kind.
        String[][] pairs = { { "UDP", "Null" }, { "UDP", "Loss Monitor" },
                             { "TCP Tahoe", "TCP Sink" }, { "TCP Vegas", "TCP Sink DACK" },
                             { "TCP SACK1", "TCP Sink SACK" }, { "TCP FACK", "TCP Sink S/DACK" },
                             { "TCP Reno", "TCP Sink" }, { "TCP New-Reno", "TCP Sink" },
                             { "TCP Full", "TCP Full" } };
        int y = 60;
        for (String[] p : pairs)
        {
            nsTransport from = agent(a, p[0], y), to = agent(b, p[1], y);
            // Each pair gets its own row, 40 apart, so a drag starts and ends on that pair only.
            y += 40;
            drag(from, to);
            assertEquals(p[0] + " to " + p[1], 1, connections().size());
            nsVirtualConnection c = connections().get(0);
            // The connection's target is a port whose parent is the receiver.
            assertSame(to, Editor.graph.getModel().getParent(c.getTarget()));
            assertSame(to, from.getPeer());
            assertSame(from, to.getPeer());
            // Full TCP goes both ways, the others from sender to receiver
            assertEquals(p[0].equals("TCP Full") ? GraphConstants.ARROW_NONE
                         : GraphConstants.ARROW_CLASSIC, GraphConstants.getLineEnd(c.getMap()));
            // Removing the connection brings the count back to zero, so each pair's check sees
            // only its own connection.
            edt(() -> Editor.graph.getModel().remove(new Object[] { c }));
        }
    }

    @Test
    public void connectionsThatAreRefused() throws Exception
    {
        start();
        nsNode a = node(20, 20), b = node(300, 20);
        nsTransport udp = agent(a, "UDP", 60), tcp = agent(a, "TCP Reno", 100),
                    full = agent(a, "TCP Full", 140);
        nsTransport nul = agent(b, "Null", 60), sink = agent(b, "TCP Sink", 100),
                    full2 = agent(b, "TCP Full", 140), sink2 = agent(b, "TCP Sink", 180);
        drag(udp, sink);      // UDP only to Null or Loss Monitor
        drag(tcp, nul);       // TCP only to a TCP sink
        drag(tcp, full2);
        drag(full, sink);     // Full TCP only to Full TCP
        drag(sink, tcp);      // from the receiving end
        drag(udp, tcp);       // two senders
        drag(nul, sink);      // two receivers
        // None of the drags above made a connection.
        assertEquals(0, connections().size());
        // This is the one allowed pair; the next two drags, a second receiver for this TCP and a
        // second sender for this sink, are refused.
        drag(tcp, sink);
        drag(tcp, sink2);     // a sender has one peer
        nsTransport tcp2 = agent(a, "TCP Tahoe", 180);
        drag(tcp2, sink);     // and so does a TCP sink
        assertEquals(1, connections().size());
        // A Null takes several senders
        drag(udp, nul);
        drag(agent(a, "UDP", 220), nul);
        // The Null accepts both UDP senders, which together with the TCP pair gives three
        // connections.
        assertEquals(3, connections().size());
    }

    @Test
    public void doubleClickOpensEachDialogAndOkKeepsNameAndParameters() throws Exception
    {
        start();
        // Loose elements: a double-click at the centre of an attached one meets its edge
        List<nsVertex> elements = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        int y = 0;
        for (String[][] kinds : new String[][][] { TRANSPORTS, APPLICATIONS })
            for (String[] k : kinds)
            {
                nsVertex v = insert(null, kinds == TRANSPORTS ? "Transport" : "Traffic", k[0]);
                move(v, 20, y += 30);
                elements.add(v);
                titles.add(k[2]);
            }
        nsVertex tcp = elements.get(3);
        for (int i = 0; i < elements.size(); i++)
        {
            nsVertex v = elements.get(i);
            doubleClick(v);
            JDialog d = dialog(titles.get(i));
            // The name field is found by its current text. A space typed in it is stored as an
            // underscore, so my agent0 becomes my_agent0, both as the name and as the text the
            // graph shows.
            fieldWith(d, v.getName()).setText("my agent" + i);
            click(d, "Ok");
            assertFalse(d.isShowing());
            assertEquals("my_agent" + i, v.getName());
            assertEquals("my_agent" + i, Editor.graph.convertValueToString(v));
        }
        // Parameters: the TCP window and the CBR packet size are kept
        doubleClick(tcp);
        JDialog d = dialog("TCP Tahoe Properties");
        // Fields are found by their default values: 20 is the TCP window and 210 the CBR packet
        // size, kept under window_ and packetSize_.
        fieldWith(d, "20").setText("33");
        click(d, "Ok");
        assertEquals("33", tcp.getParam("window_"));
        nsVertex cbr = elements.get(16);
        doubleClick(cbr);
        d = dialog("CBR Properties");
        fieldWith(d, "210").setText("500");
        click(d, "Ok");
        assertEquals("500", cbr.getParam("packetSize_"));
    }

    @Test
    public void cancelLeavesNameAndParameters() throws Exception
    {
        start();
        nsVertex tcp = insert(null, "Transport", "TCP Tahoe");
        String name = tcp.getName();
        doubleClick(tcp);
        JDialog d = dialog("TCP Tahoe Properties");
        fieldWith(d, name).setText("renamed");
        fieldWith(d, "20").setText("33");
        click(d, "Cancel");
        assertEquals(name, tcp.getName());
        // Cancel stores nothing: window_ stays null, so the 20 was only shown in the dialog.
        assertNull(tcp.getParam("window_"));
        // The next dialog's Ok is not taken for a cancel
        nsVertex vegas = insert(null, "Transport", "TCP Vegas");
        move(vegas, 200, 200);
        doubleClick(vegas);
        d = dialog("TCP Vegas Properties");
        fieldWith(d, vegas.getName()).setText("v");
        click(d, "Cancel");
        // After a Cancel, the same dialog opens again and its Ok applies the new name.
        doubleClick(vegas);
        d = dialog("TCP Vegas Properties");
        fieldWith(d, vegas.getName()).setText("v2");
        click(d, "Ok");
        assertEquals("v2", vegas.getName());
    }
    @Test
    public void groupAgentsConnectInALoopAndAFullTcpWithoutApplicationListens() throws Exception
    {
        File dir = Files.createTempDirectory("transports").toFile();
        start();
        nsNode n = node(20, 20);
        nsNode g0 = (nsNode) insert(null, "Nodes", "Node Group");
        nsNode g1 = (nsNode) insert(null, "Nodes", "Node Group");
        move(g0, 300, 20);
        move(g1, 550, 20);
        doubleClick(g0);
        JDialog dlg = dialog("Group Configuration");
        // Group g0 shrinks from the default 5 members to 3; g1 keeps 5.
        fieldWith(dlg, "5").setText("3");
        click(dlg, "OK");
        nsTransport u1 = agent(g0, "UDP", 40), u2 = agent(n, "UDP", 40), u3 = agent(g0, "UDP", 80);
        nsTransport n1 = agent(n, "Null", 80), n2 = agent(g1, "Null", 40);
        nsTransport full = agent(g1, "TCP Full", 80), full2 = agent(n, "TCP Full", 120);
        // Only full gets an application. full2 has none, so it is the end that listens.
        insert(full, "Traffic", "FTP");
        drag(u1, n1);
        drag(u2, n2);
        drag(u3, n2);
        drag(full2, full);
        menu("Script", "Generate");
        choose(new File(dir, "net"));
        String script = new String(Files.readAllBytes(
            new File(dir, editor.getTclName() + ".tcl").toPath()));
        // Agents in a group are named after the group, as $group_agent_($q) inside a loop over its
        // members.
        String a = "$" + g0.getMap().get("Name") + "_", b = "$" + g1.getMap().get("Name") + "_";
        String loop3 = "for {set q 0} {$q < 3 } {incr q} {\n      $ns connect ";
        String loop5 = "for {set q 0} {$q < 5 } {incr q} {\n      $ns connect ";
        // Loop bounds: a group joined to a plain node loops over the group, 3 for g0 and 5 for g1;
        // two groups loop over the smaller, 3.
        for (String line : new String[] {
                 // a group with a plain node: over the group; two groups: over the smaller
                 loop3 + a + u1.getName() + "_($q) $" + n1.getName() + "\n }",
                 loop5 + "$" + u2.getName() + " " + b + n2.getName() + "_($q)\n }",
                 loop3 + a + u3.getName() + "_($q) " + b + n2.getName() + "_($q)\n }",
                 loop5 + "$" + full2.getName() + " " + b + full.getName() + "_($q)\n      $"
                 + full2.getName() + " listen\n }" })
            assertTrue(line + " in\n" + script, script.contains(line));
        // The Full TCP carrying FTP never listens.
        assertFalse(script.contains(full.getName() + "_($q) listen"));
    }

    @Test
    public void generatedScriptRunsInNsAndEachPairReceives() throws Exception
    {
        File dir = Files.createTempDirectory("transports").toFile();
        start();
        // Node a links to b, c and d; g0 links to a and g1 to b. That makes five links, so traffic
        // from g0 to g1 passes through a and b.
        nsNode a = node(20, 20), b = node(300, 20), c = node(300, 260), d = node(300, 340);
        nsNode g0 = (nsNode) insert(null, "Nodes", "Node Group");
        nsNode g1 = (nsNode) insert(null, "Nodes", "Node Group");
        move(g0, 20, 380);
        move(g1, 550, 20);
        drag(a, b);
        drag(a, c);
        drag(a, d);
        drag(g0, a);
        drag(g1, b);
        assertEquals(5, roots(nsLink.class).size());
        // All senders sit on a and the receivers on b, c and d, plus a UDP and a Tahoe pair
        // between the two groups.
        nsTransport udp = agent(a, "UDP", 40), exp = agent(a, "UDP", 80);
        nsTransport par = agent(a, "UDP", 120), tcp = agent(a, "TCP Tahoe", 160);
        nsTransport reno = agent(a, "TCP Reno", 200), full = agent(a, "TCP Full", 240);
        nsTransport nul = agent(b, "Null", 40), lm = agent(b, "Loss Monitor", 80);
        nsTransport sink = agent(b, "TCP Sink", 120), dack = agent(c, "TCP Sink DACK", 40);
        nsTransport full2 = agent(d, "TCP Full", 40);
        nsTransport gudp = agent(g0, "UDP", 40), gtcp = agent(g0, "TCP Tahoe", 80);
        nsTransport gnul = agent(g1, "Null", 40), gsink = agent(g1, "TCP Sink", 80);
        drag(udp, nul);
        drag(exp, lm);
        drag(par, nul);
        drag(tcp, sink);
        drag(reno, dack);
        drag(full, full2);
        drag(gudp, gnul);
        drag(gtcp, gsink);
        assertEquals(8, connections().size());
        insert(udp, "Traffic", "CBR");
        insert(exp, "Traffic", "Exponential");
        insert(par, "Traffic", "Pareto");
        insert(tcp, "Traffic", "FTP");
        insert(reno, "Traffic", "Telnet");
        insert(full, "Traffic", "FTP");
        insert(gudp, "Traffic", "CBR");
        insert(gtcp, "Traffic", "FTP");
        // Parameters from the dialogs; the UDP one keeps "Unicast" for its destination
        doubleClickCorner(udp);
        JDialog dlg = dialog("UDP Properties");
        // The field showing 210 becomes a packetSize_ 500 line on the UDP agent.
        fieldWith(dlg, "210").setText("500");
        click(dlg, "Ok");
        doubleClickCorner(tcp);
        dlg = dialog("TCP Tahoe Properties");
        fieldWith(dlg, "20").setText("30");
        click(dlg, "Ok");
        menu("Configuration", "Scenario");
        dlg = dialog("Scenario");
        // Sets the finish time to 3.0 in place of 10.0.
        fieldWith(dlg, "10.0").setText("3.0");
        click(dlg, "Ok");

        menu("Script", "Generate");
        choose(new File(dir, "net"));
        File tcl = new File(dir, editor.getTclName() + ".tcl");
        String script = new String(Files.readAllBytes(tcl.toPath()));
        String g0n = (String) g0.getMap().get("Name"), g1n = (String) g1.getMap().get("Name");
        for (String line : new String[] {
                 "set " + udp.getName() + " [new Agent/UDP]",
                 "$" + udp.getName() + " set packetSize_ 500",
                 "$" + tcp.getName() + " set window_ 30",
                 "$ns attach-agent $" + a.getName() + " $" + udp.getName(),
                 "$ns connect $" + udp.getName() + " $" + nul.getName(),
                 "$ns connect $" + full.getName() + " $" + full2.getName(),
                 "$" + full2.getName() + " listen",
                 "attach-agent $" + udp.getName(),
                 "for {set q 0} {$q < 5 } {incr q} {",
                 "set " + g0n + "_" + gudp.getName() + "_($q) [new Agent/UDP]",
                 "$ns attach-agent $" + g0n + "_node_($q) $" + g0n + "_" + gudp.getName() + "_($q)",
                 "$ns connect $" + g0n + "_" + gtcp.getName() + "_($q) $" + g1n + "_"
                 + gsink.getName() + "_($q)",
                 "attach-agent $" + g0n + "_" + gtcp.getName() + "_($q)" })
            assertTrue(line + " in\n" + script, script.contains(line));
        // As in the group test, the Full TCP carrying FTP has no listen line.
        assertFalse(script.contains("$" + full.getName() + " listen"));

        // Runs in the script's folder so out.tr lands there; waitFor has no time limit here.
        Process ns = new ProcessBuilder("ns", tcl.getName()).directory(dir)
                     .redirectErrorStream(true).start();
        String out = new String(ns.getInputStream().readAllBytes());
        assertEquals(out, 0, ns.waitFor());
        // Node ids as the script prints them, then the packets received on each last hop
        Map<String, String> id = new Hashtable<>();
        // Lines of the form name: number are taken as the node ids the script prints. Group
        // members appear as group_node_(q).
        for (String line : out.split("\n"))
            if (line.matches("\\S+: \\d+"))
                id.put(line.split(": ")[0], line.split(": ")[1]);
        String trace = new String(Files.readAllBytes(new File(dir, "out.tr").toPath()));
        String na = id.get(a.getName()), nb = id.get(b.getName());
        String nc = id.get(c.getName()), nd = id.get(d.getName());
        // Each hop is a packet type plus the ids of the sending and receiving ends of its last
        // link; TCP acks travel back from b, c or d to a.
        List<String[]> hops = new ArrayList<>(Arrays.asList(new String[][] {
            { "cbr", na, nb }, { "exp", na, nb }, { "pareto", na, nb }, { "tcp", na, nb },
            { "ack", nb, na }, { "tcp", na, nc }, { "ack", nc, na }, { "tcp", na, nd },
            { "ack", nd, na } }));
        // For each of the five group members: CBR and TCP on the link from b to that g1 member,
        // and acks on the link from a to the matching g0 member.
        for (int q = 0; q < 5; q++)
        {
            String r = id.get(g1n + "_node_(" + q + ")"), s = id.get(g0n + "_node_(" + q + ")");
            hops.add(new String[] { "cbr", nb, r });
            hops.add(new String[] { "tcp", nb, r });
            hops.add(new String[] { "ack", na, s });
        }
        for (String[] h : hops)
            assertTrue(String.join(" ", h) + " in " + out,
                       trace.matches("(?s).*\\nr \\S+ " + h[1] + " " + h[2] + " " + h[0] + " .*"));
    }
}
