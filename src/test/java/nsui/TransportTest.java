package nsui;

import static nsui.EditorFixture.*;
import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.jgraph.graph.GraphConstants;
import org.junit.Test;

/**
 * Transports and applications: inserting, attaching, connecting, their dialogs and their script,
 * driven from Editor.main.
 */
public class TransportTest
{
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
    static final String[][] APPLICATIONS = {
        { "FTP", "nsFTP", "FTP Properties" }, { "Telnet", "nsTelnet", "Telnet Properties" },
        { "CBR", "nsCBR", "CBR Properties" }, { "Pareto", "nsPareto", "Pareto Properties" },
        { "Exponential", "nsExponential", "Exponential Properties" } };

    /** Selects a cell (or nothing) and chooses Insert > menu > item; gives the new element */
    static nsVertex insert(Object selected, String menu, String item) throws Exception
    {
        List<nsVertex> before = roots(nsVertex.class);
        edt(() -> {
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
        moveTo(n, x, y);
        return n;
    }

    /** An agent on a node, moved below it so that it can be dragged from */
    static nsTransport agent(nsNode node, String kind, int dy) throws Exception
    {
        nsTransport t = (nsTransport) insert(node, "Transport", kind);
        Rectangle2D b = Editor.graph.getGraphLayoutCache().getMapping(node, false).getBounds();
        moveTo(t, (int) b.getX(), (int) b.getY() + dy);
        return t;
    }

    static void moveTo(Object cell, int x, int y) throws Exception
    {
        edt(() -> {
            Rectangle2D b = Editor.graph.getGraphLayoutCache().getMapping(cell, false).getBounds();
            Map attrs = new Hashtable();
            GraphConstants.setBounds(attrs, new Rectangle2D.Double(x, y, b.getWidth(), b.getHeight()));
            Map nested = new Hashtable();
            nested.put(cell, attrs);
            Editor.graph.getGraphLayoutCache().edit(nested, null, null, null);
        });
    }

    /** Drags from one cell's port to another's, as the user connects them */
    static void drag(Object from, Object to) throws Exception
    {
        if (!edt(() -> Editor.graph.isPortsVisible()))
            edt(() -> editor.connect.actionPerformed(null));
        Point a = screenPoint(from), b = screenPoint(to);
        int[] ids = { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED };
        for (int id : ids)
        {
            Point p = id == MouseEvent.MOUSE_PRESSED ? a : b;
            edt(() -> Editor.graph.dispatchEvent(new MouseEvent(Editor.graph, id,
                System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false,
                MouseEvent.BUTTON1)));
        }
    }

    static List<nsVirtualConnection> connections()
    {
        return roots(nsVirtualConnection.class);
    }

    /** The text field of a dialog that shows this text */
    static JTextField fieldWith(JDialog d, String text) throws Exception
    {
        return edt(() -> {
            for (JTextField f : all(d, JTextField.class))
                if (text.equals(f.getText()))
                    return f;
            throw new AssertionError("no field " + text + " in " + d.getTitle());
        });
    }

    @Test
    public void insertTransportAttachesEachKindToTheSelectedNodeOrGroup() throws Exception
    {
        start();
        nsNode n = node(20, 20);
        for (String[] t : TRANSPORTS)
        {
            nsVertex agent = insert(n, "Transport", t[0]);
            assertEquals(t[0], "nsui." + t[1], agent.getClass().getName());
            assertSame(n, ((nsTransport) agent).getNode());
        }
        assertEquals(14, roots(nsAttachLink.class).size());
        nsNode group = (nsNode) insert(null, "Nodes", "Node Group");
        nsTransport udp = (nsTransport) insert(group, "Transport", "UDP");
        assertSame(group, udp.getNode());
        // An agent already on a node is not dragged onto a second one
        moveTo(udp, 300, 300);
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
            nsTransport sender = a[0].equals("FTP") || a[0].equals("Telnet") ? tcp : udp;
            nsApplication app = (nsApplication) insert(sender, "Traffic", a[0]);
            assertEquals("nsui." + a[1], app.getClass().getName());
            assertSame(sender, app.getTransport());
        }
        // Receivers carry no application: nothing is inserted
        nsTransport sink = agent(n, "TCP Sink", 180);
        assertNull(insert(sink, "Traffic", "FTP"));
        assertNull(insert(agent(n, "Null", 240), "Traffic", "CBR"));
        assertEquals(5, roots(nsApplication.class).size());
        // A loose application is attached by dragging it to a sender, but only once
        nsApplication cbr = (nsApplication) insert(null, "Traffic", "CBR");
        moveTo(cbr, 300, 60);
        drag(cbr, sink);
        assertNull(cbr.getTransport());
        drag(cbr, udp);
        assertSame(udp, cbr.getTransport());
        drag(cbr, tcp);
        assertSame(udp, cbr.getTransport());
        assertEquals(10, roots(nsAttachLink.class).size());
    }

    @Test
    public void draggingASenderToAReceiverConnectsThem() throws Exception
    {
        start();
        nsNode a = node(20, 20), b = node(300, 20);
        String[][] pairs = { { "UDP", "Null" }, { "UDP", "Loss Monitor" },
                             { "TCP Tahoe", "TCP Sink" }, { "TCP Vegas", "TCP Sink DACK" },
                             { "TCP SACK1", "TCP Sink SACK" }, { "TCP FACK", "TCP Sink S/DACK" },
                             { "TCP Reno", "TCP Sink" }, { "TCP New-Reno", "TCP Sink" },
                             { "TCP Full", "TCP Full" } };
        int y = 60;
        for (String[] p : pairs)
        {
            nsTransport from = agent(a, p[0], y), to = agent(b, p[1], y);
            y += 40;
            drag(from, to);
            assertEquals(p[0] + " to " + p[1], 1, connections().size());
            nsVirtualConnection c = connections().get(0);
            assertSame(to, Editor.graph.getModel().getParent(c.getTarget()));
            assertSame(to, from.getPeer());
            assertSame(from, to.getPeer());
            // Full TCP goes both ways, the others from sender to receiver
            assertEquals(p[0].equals("TCP Full") ? GraphConstants.ARROW_NONE
                         : GraphConstants.ARROW_CLASSIC, GraphConstants.getLineEnd(c.getMap()));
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
        assertEquals(0, connections().size());
        drag(tcp, sink);
        drag(tcp, sink2);     // a sender has one peer
        nsTransport tcp2 = agent(a, "TCP Tahoe", 180);
        drag(tcp2, sink);     // and so does a TCP sink
        assertEquals(1, connections().size());
        // A Null takes several senders
        drag(udp, nul);
        drag(agent(a, "UDP", 220), nul);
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
                moveTo(v, 20, y += 30);
                elements.add(v);
                titles.add(k[2]);
            }
        nsVertex tcp = elements.get(3);
        for (int i = 0; i < elements.size(); i++)
        {
            nsVertex v = elements.get(i);
            doubleClick(v);
            JDialog d = dialog(titles.get(i));
            fieldWith(d, v.getName()).setText("my agent" + i);
            click(d, "Ok");
            assertFalse(d.isShowing());
            assertEquals("my_agent" + i, v.getName());
            assertEquals("my_agent" + i, Editor.graph.convertValueToString(v));
        }
        // Parameters: the TCP window and the CBR packet size are kept
        doubleClick(tcp);
        JDialog d = dialog("TCP Tahoe Properties");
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
        assertNull(tcp.getParam("window_"));
        // The next dialog's Ok is not taken for a cancel
        nsVertex vegas = insert(null, "Transport", "TCP Vegas");
        moveTo(vegas, 200, 200);
        doubleClick(vegas);
        d = dialog("TCP Vegas Properties");
        fieldWith(d, vegas.getName()).setText("v");
        click(d, "Cancel");
        doubleClick(vegas);
        d = dialog("TCP Vegas Properties");
        fieldWith(d, vegas.getName()).setText("v2");
        click(d, "Ok");
        assertEquals("v2", vegas.getName());
    }
}
