/*
 * Drives the editor through its menus, mouse drags, double-clicks and dialogs to insert web
 * servers, clients, caches and web traffic, then checks the graph model, the elements' property
 * maps, save and reopen, and a generated Tcl script run under ns. The helpers at the top build the
 * fixtures: node and attach find a new element by diffing the roots before and after a menu
 * insert, linked reads the edges on an element's first port, pick drives a table's cell editor,
 * and packets filters trace lines. Each test calls start() before touching the editor. The script
 * test needs an ns executable on the path, and it reads the trace file that run writes.
 */
package nsui;

import static nsui.EditorFixture.*;
import static org.junit.Assert.*;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.junit.Test;

/**
 * Web servers, clients, caches and web traffic, driven from Editor.main.
 */
public class WebTest
{
    /**
     * Inserts a plain node from the Nodes menu and moves it to (x, y), so that later drags and
     * attaches work on separate spots; the new node is the first root absent from the earlier
     * snapshot.
     */
    static nsNode node(int x, int y) throws Exception
    {
        List<nsNode> before = roots(nsNode.class);
        menu("Insert", "Nodes", "Node");
        List<nsNode> nodes = roots(nsNode.class);
        // Removing the snapshot leaves only what this menu command added; without it get(0) could
        // return an older node.
        nodes.removeAll(before);
        move(nodes.get(0), x, y);
        return nodes.get(0);
    }

    /** Inserts an element of the Traffic menu with the node selected, and moves it below */
    static <T extends nsVertex> T attach(nsNode node, String item, Class<T> type) throws Exception
    {
        List<T> before = roots(type);
        select(node);
        menu("Insert", "Traffic", item);
        List<T> added = roots(type);
        added.removeAll(before);
        // Exactly one new element is required, so an insert that adds nothing or adds twice fails
        // here rather than in a later assertion.
        assertEquals(1, added.size());
        // The element is placed 12 pixels left of and 40 below the node's screen point; a node
        // drawn at (60, 60) puts it at (48, 100).
        Point p = screenPoint(node);
        move(added.get(0), p.x - 12, p.y + 40);
        return added.get(0);
    }

    /** Whether a web connection joins the two elements */
    static boolean linked(nsVertex a, nsVertex b)
    {
        // The edges come from the element's first child cast to DefaultPort, so the element must
        // carry its port as first child. Only nsWebConnection edges count, and getOtherVertex
        // yields the far end whichever way the connection was dragged.
        for (Object edge : ((DefaultPort) a.getFirstChild()).getEdges())
            if (edge instanceof nsWebConnection && a.getOtherVertex((nsWebConnection) edge) == b)
                return true;
        return false;
    }

    /** Picks a node in a row of a web traffic table, through the table's own editor */
    static void pick(JDialog d, String column, int row, nsNode node) throws Exception
    {
        // The table work is wrapped in edt, as Swing editing belongs on the event dispatch thread.
        edt(() -> {
            // Every table in the dialog whose first column has the given name is edited; if none
            // matches nothing changes, and the test fails only at its later asserts.
            for (JTable t : all(d, JTable.class))
                if (t.getColumnName(0).equals(column))
                {
                    // editCellAt installs the column's editor for that row, which
                    // getEditorComponent then returns; the cast assumes that editor is a
                    // JComboBox.
                    t.editCellAt(row, 0);
                    // Choosing an item ends the editing, as a click in the list does
                    ((JComboBox) t.getEditorComponent()).setSelectedItem(node);
                }
        });
    }

    /** The fields of the trace's events (r, +, ...) of packets from one node's agent to another's */
    static Stream<String[]> packets(List<String> trace, String event, String from, String to)
    {
        // Each trace line is split on single spaces: field 0 is the event, and fields 8 and 9 are
        // the source and destination addresses as node.port. Matching the id plus "." keeps from
        // "3" matching "3.0" but not "31.0". Later checks read field 5 as the packet size and
        // field 1 as the time.
        return trace.stream().map(s -> s.split(" ")).filter(f -> f[0].equals(event)
            && f[8].startsWith(from + ".") && f[9].startsWith(to + "."));
    }

    /**
     * Each Traffic insert with a node selected yields an element whose getNode is that node, Web
     * Traffic is inserted with select() called without arguments, and every nsTransport root must
     * carry an icon attribute.
     */
    @Test
    public void insertAttachesWebElementsToTheSelectedNode() throws Exception
    {
        start();
        nsNode n = node(60, 60);
        assertSame(n, attach(n, "Web Server", nsWebServer.class).getNode());
        assertSame(n, attach(n, "Web Client", nsWebClient.class).getNode());
        assertSame(n, attach(n, "Web Cache", nsWebCache.class).getNode());
        select();
        menu("Insert", "Traffic", "Web Traffic");
        assertEquals(1, roots(nsWebTraffic.class).size());
        for (nsVertex v : roots(nsTransport.class))
            assertNotNull(GraphConstants.getIcon(v.getAttributes()));
    }

    @Test
    public void dragConnectsClientToServerOrCacheAndCacheToServer() throws Exception
    {
        start();
        nsWebServer server = attach(node(60, 60), "Web Server", nsWebServer.class);
        nsWebCache cache = attach(node(220, 60), "Web Cache", nsWebCache.class);
        nsWebClient direct = attach(node(60, 220), "Web Client", nsWebClient.class);
        nsWebClient viaCache = attach(node(220, 220), "Web Client", nsWebClient.class);
        drag(direct, server);
        // The server is dragged onto the cache, yet linked is asked about the cache end, which
        // holds because linked ignores direction.
        drag(server, cache);
        drag(viaCache, cache);
        assertEquals(3, roots(nsWebConnection.class).size());
        assertSame(server, direct.getPeer());
        assertTrue(linked(cache, server));
        assertSame(cache, viaCache.getPeer());
    }

    /**
     * Drags between two servers, between two clients, from a server to a node and the mixes of
     * cache and server per client are refused. Only the three asserted connections stay, and the
     * five attach links are one per attached element.
     */
    @Test
    public void connectionsTheWebRulesRefuse() throws Exception
    {
        start();
        nsNode n = node(60, 60);
        nsWebServer server = attach(n, "Web Server", nsWebServer.class);
        nsWebServer server2 = attach(node(220, 60), "Web Server", nsWebServer.class);
        nsWebCache cache = attach(node(380, 60), "Web Cache", nsWebCache.class);
        nsWebClient client = attach(node(60, 220), "Web Client", nsWebClient.class);
        nsWebClient client2 = attach(node(220, 220), "Web Client", nsWebClient.class);
        drag(server, server2);
        drag(client, client2);
        drag(server, n);             // already attached, and a server attaches to a node only
        drag(client, server);
        drag(client, cache);         // a client with a server takes no cache
        drag(client2, cache);
        drag(client2, server2);      // nor one with a cache a server
        drag(client, server2);       // but a second server
        assertEquals(3, roots(nsWebConnection.class).size());
        assertEquals(5, roots(nsAttachLink.class).size());
        assertTrue(linked(client, server) && linked(client, server2) && linked(client2, cache));
        // With a node group selected, inserting a Web Cache adds nothing, so the single earlier
        // cache is still the only one.
        menu("Insert", "Nodes", "Node Group");
        nsGroup group = roots(nsGroup.class).get(0);
        select(group);
        menu("Insert", "Traffic", "Web Cache");
        assertEquals(1, roots(nsWebCache.class).size());
    }

    /**
     * Spaces in a typed name become underscores, so "front page" is stored as "front_page" both in
     * the element and in its displayed label.
     */
    @Test
    public void doubleClickEditsEachWebElementAndOkKeeps() throws Exception
    {
        start();
        nsNode n = node(60, 60);
        nsWebServer server = attach(n, "Web Server", nsWebServer.class);
        doubleClick(server);
        JDialog sd = dialog("WebServer Properties");
        field(sd, 0).setText("front page");
        field(sd, 1).setText("front");
        click(sd, "Configure");
        // Configure opens a nested dialog whose field 1 is stored under AvePageS once the outer
        // dialog is confirmed with Ok.
        JDialog math = dialog("WebServer Math Properties");
        field(math, 1).setText("2048");
        click(math, "OK");
        // The two combo boxes are taken by position: the first holds the page generator, the
        // second the server type.
        JComboBox pageGen = edt(() -> all(sd, JComboBox.class).get(0));
        JComboBox type = edt(() -> all(sd, JComboBox.class).get(1));
        // Choosing the CompMath page generator switches the type combo to the compound server, and
        // Configure then opens the CompMath dialog instead of the Math one.
        edt(() -> pageGen.setSelectedItem("PagePool/CompMath"));
        assertEquals("Http/Server/Compound", type.getSelectedItem());
        click(sd, "Configure");
        JDialog comp = dialog("WebServer CompMath Properties");
        field(comp, 5).setText("30");
        click(comp, "OK");
        click(sd, "Ok");
        assertEquals("front_page", server.getName());
        assertEquals("front_page", Editor.graph.convertValueToString(server));
        assertEquals("front", server.getMap().get("logfile"));
        assertEquals("2048", server.getMap().get("AvePageS"));
        assertEquals("PagePool/CompMath", server.getMap().get("PageGen"));
        // Reopening shows the value 30 typed earlier, so the nested settings survive the outer Ok.
        doubleClick(server);
        JDialog again = dialog("WebServer Properties");
        click(again, "Configure");
        assertEquals("30", field(dialog("WebServer CompMath Properties"), 5).getText());
        closeDialogs();

        nsWebClient client = attach(n, "Web Client", nsWebClient.class);
        doubleClick(client);
        JDialog d = dialog("WebClient Properties");
        field(d, 0).setText("browser");
        field(d, 1).setText("2");
        click(d, "Ok");
        assertEquals("browser", client.getName());
        assertEquals("2", client.getMap().get("AveReqInt"));

        nsWebCache cache = attach(n, "Web Cache", nsWebCache.class);
        doubleClick(cache);
        d = dialog("WebCache Properties");
        field(d, 0).setText("proxy");
        click(d, "Ok");
        assertEquals("proxy", Editor.graph.convertValueToString(cache));

        nsNode other = node(220, 60);
        select();
        menu("Insert", "Traffic", "Web Traffic");
        nsWebTraffic traffic = roots(nsWebTraffic.class).get(0);
        move(traffic, 140, 200);
        doubleClick(traffic);
        d = dialog("Web Configuration");
        // Field 0 of the traffic dialog is stored as the NumSes parameter; the node picked in each
        // table row is kept in ServerVector or ClientVector.
        field(d, 0).setText("2");
        pick(d, "Servers", 0, n);
        pick(d, "Clients", 0, other);
        click(d, "OK");
        assertEquals("2", traffic.getParam("NumSes"));
        assertEquals(new Vector(List.of(n)), traffic.getMap().get("ServerVector"));
        assertEquals(new Vector(List.of(other)), traffic.getMap().get("ClientVector"));
        // The traffic's port gains one edge per picked node, two here.
        assertEquals(2, ((DefaultPort) traffic.getFirstChild()).getEdges().size());
    }

    @Test
    public void cancelLeavesEachWebElementAsItWas() throws Exception
    {
        start();
        nsNode n = node(60, 60);
        nsWebServer server = attach(n, "Web Server", nsWebServer.class);
        // A Hashtable copy is taken so that later edits to the element's map cannot alter the
        // baseline.
        Map before = new Hashtable(server.getMap());
        doubleClick(server);
        JDialog d = dialog("WebServer Properties");
        field(d, 0).setText("renamed");
        click(d, "Configure");
        JDialog math = dialog("WebServer Math Properties");
        field(math, 1).setText("7");
        // Cancel on the nested dialog drops the 7, so reopening shows the original AvePageS.
        click(math, "Cancel");
        click(d, "Configure");
        math = dialog("WebServer Math Properties");
        assertEquals(before.get("AvePageS"), field(math, 1).getText());
        field(math, 1).setText("9");
        click(math, "OK");
        // The 9 confirmed in the nested dialog is still dropped by the outer Cancel, so the whole
        // map and the label stay as before.
        click(d, "Cancel");
        assertEquals(before, server.getMap());
        assertEquals(before.get("Name"), Editor.graph.convertValueToString(server));

        nsWebClient client = attach(n, "Web Client", nsWebClient.class);
        before = new Hashtable(client.getMap());
        doubleClick(client);
        d = dialog("WebClient Properties");
        field(d, 1).setText("9");
        click(d, "Cancel");
        assertEquals(before, client.getMap());

        nsNode other = node(220, 60);
        select();
        menu("Insert", "Traffic", "Web Traffic");
        nsWebTraffic traffic = roots(nsWebTraffic.class).get(0);
        move(traffic, 140, 200);
        doubleClick(traffic);
        d = dialog("Web Configuration");
        pick(d, "Servers", 0, n);
        click(d, "OK");
        // A second edit that is cancelled keeps the first server pick and the earlier NumSes.
        doubleClick(traffic);
        d = dialog("Web Configuration");
        field(d, 0).setText("5");
        pick(d, "Servers", 0, other);
        click(d, "Cancel");
        assertEquals(new Vector(List.of(n)), traffic.getMap().get("ServerVector"));
        assertNotEquals("5", traffic.getParam("NumSes"));
    }

    @Test
    public void doubleClickRenamesAWebConnectionAndCancelKeepsIt() throws Exception
    {
        start();
        nsWebServer server = attach(node(60, 60), "Web Server", nsWebServer.class);
        drag(attach(node(300, 60), "Web Client", nsWebClient.class), server);
        nsWebConnection conn = roots(nsWebConnection.class).get(0);
        doubleClick(conn);
        JDialog d = dialog("Web connection Properties");
        field(d, 0).setText("to server");
        click(d, "Ok");
        // The space in the typed name is stored as an underscore.
        assertEquals("to_server", conn.getMap().get("Name"));
        doubleClick(conn);
        d = dialog("Web connection Properties");
        field(d, 0).setText("other");
        click(d, "Cancel");
        assertEquals("to_server", conn.getMap().get("Name"));

        // The name must survive a save to a file in a new temporary directory and an open of that
        // file.
        File file = new File(Files.createTempDirectory("nsb").toFile(), "web.nsb");
        menu("File", "Save");
        choose(file);
        menu("File", "Open");
        choose(file);
        assertEquals("to_server", roots(nsWebConnection.class).get(0).getMap().get("Name"));
    }

    /**
     * Builds a chain a–b with b linked to c and e: the server on a, the cache on b, one client on
     * c talking to the server directly and one on e going through the cache. The traffic is
     * started at 3.0 through the Scenario table, then the script is generated, run in ns, and its
     * trace checked.
     */
    @Test
    public void generatedScriptRunsInNsWithWebRequestsAndReplies() throws Exception
    {
        File dir = Files.createTempDirectory("web").toFile();
        start();
        nsNode a = node(60, 60), b = node(260, 60), c = node(60, 260), e = node(260, 260);
        drag(a, b);
        drag(b, c);
        drag(b, e);
        nsWebServer server = attach(a, "Web Server", nsWebServer.class);
        nsWebCache cache = attach(b, "Web Cache", nsWebCache.class);
        nsWebClient direct = attach(c, "Web Client", nsWebClient.class);
        nsWebClient viaCache = attach(e, "Web Client", nsWebClient.class);
        // Dragged from the far end: the client, else the cache, still makes the connection
        drag(server, direct);
        drag(server, cache);
        drag(cache, viaCache);
        // A request interval of 1 for both clients keeps traffic flowing within the run.
        for (nsWebClient client : new nsWebClient[] { direct, viaCache })
            client.getMap().put("AveReqInt", "1");
        select();
        menu("Insert", "Traffic", "Web Traffic");
        nsWebTraffic traffic = roots(nsWebTraffic.class).get(0);
        move(traffic, 420, 160);
        doubleClick(traffic);
        JDialog d = dialog("Web Configuration");
        // Six fields are set by index; field 0 is the session count, as in the editing test.
        String[] values = { "1", "4", "2", "0.5", "2", "0.01" };
        for (int i = 0; i < values.length; i++)
            field(d, i).setText(values[i]);
        pick(d, "Servers", 0, a);
        pick(d, "Clients", 0, e);
        click(d, "OK");
        menu("Configuration", "Scenario");
        JDialog sc = dialog("Scenario");
        JTable t = find(sc, JTable.class, null);
        // Column 2 of the row whose first column holds the traffic element is set to 3.0, the
        // start time the script must pass to create-session.
        edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++)
                if (t.getValueAt(r, 0) == traffic)
                    t.setValueAt("3.0", r, 2);
        });
        field(sc, 0).setText("12.0");
        click(sc, "Ok");

        menu("Script", "Generate");
        choose(new File(dir, "web.nsb"));
        File tcl = new File(dir, editor.getTclName() + ".tcl");
        String script = new String(Files.readAllBytes(tcl.toPath()));
        assertTrue(script, script.contains("create-session 0 $numPage 3.0 "));
        Process p = new ProcessBuilder("ns", tcl.getName()).directory(dir)
                    .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        // On failure the message shows the generated script followed by the ns output.
        assertEquals(script + out, 0, p.exitValue());
        Map<String, String> ids = new Hashtable<>();
        // Every "word: digits" pair in the ns output is kept, a later pair overwriting an earlier
        // one for the same word; element names are looked up here to get ns node ids.
        Matcher m = Pattern.compile("(\\S+): (\\d+)").matcher(out);
        while (m.find())
            ids.put(m.group(1), m.group(2));
        List<String> trace = Files.readAllLines(new File(dir, Editor.simTraceFile + ".tr").toPath());
        // Requests from client to server (or cache) and replies back: received packets with more
        // than a header (Http replies ride on Full TCP acks); the web traffic session's first
        // packet leaves its client at the start time
        String[][] pairs = { { c.getName(), a.getName() }, { e.getName(), b.getName() },
                             { b.getName(), a.getName() } };
        // Each pair is checked both ways: k = 0 tests pair[0] to pair[1], k = 1 the reverse. For
        // the pair c, a that means received packets from c to a and from a to c, each larger than
        // 40 bytes.
        for (String[] pair : pairs)
            for (int k = 0; k < 2; k++)
                assertTrue(pair[k], packets(trace, "r", ids.get(pair[k]), ids.get(pair[1 - k]))
                                    .anyMatch(f -> Integer.parseInt(f[5]) > 40));
        // The earliest enqueue of a packet from e's node to a's node must be at 3.0; getAsDouble
        // throws if there is no such packet at all.
        double first = packets(trace, "+", ids.get(e.getName()), ids.get(a.getName()))
            .mapToDouble(f -> Double.parseDouble(f[1])).min().getAsDouble();
        assertEquals(3.0, first, 1e-6);
    }
}
