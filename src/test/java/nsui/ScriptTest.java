/*
 * Drives the editor through its menus and dialogs with the EditorFixture helpers, then checks the
 * Tcl script that Script > Generate writes and, where ns runs, what it prints and traces. drawUdp
 * builds a two-node drawing of UDP, CBR and Null. scenario and row edit and read the Scenario
 * table. generate saves an unsaved drawing into a temporary folder kept in dir and returns the
 * script file. Editor holds the trace, routing and scenario settings in static fields, so
 * resetSettings restores them after every test; expected names such as sim.tcl, out.tr and $ns
 * depend on those defaults.
 */
package nsui;

import static nsui.EditorFixture.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

/**
 * Configuration > Trace, Routing and Scenario, and Script > Generate, View and Run, driven from
 * Editor.main; the scripts run in ns-2 (ns on the PATH, stubs/ before it for textedit).
 */
public class ScriptTest
{
    /**
     * Folder of the saved drawing and its script. The first generate that has to save creates it,
     * and a test that starts a fresh drawing sets it back to null so the next save gets its own
     * folder.
     */
    File dir;

    /**
     * Dialogs are closed first so that one left open by a failed assertion cannot take the next
     * test's input. Then each static setting these tests change is restored, for example tclFile
     * back to sim after the Trace test made it mysim.
     */
    @After
    public void resetSettings() throws Exception
    {
        closeDialogs();
        Editor.simName = "ns";
        Editor.simTraceFile = "out";
        Editor.simNamFile = "out";
        Editor.tclFile = "sim";
        Editor.namOn = "false";
        Editor.simMulticast = "false";
        Editor.simMCastGroups = "0";
        Editor.simRouting = "RIP";
        Editor.schedMap.clear();
        Editor.scheduler.finishTime = "10.0";
    }

    /** Inserts an element from the Insert menu, attached to the selected one if any */
    static <T> T insert(Class<T> type, Object on, String... path) throws Exception
    {
        // An empty selection makes the new element loose; with a cell selected, the menu attaches
        // the new element to it.
        select(on == null ? new Object[0] : new Object[] { on });
        menu(path);
        return last(type);
    }

    /** Two linked nodes, UDP with CBR on the first, Null on the second; returns {udp, cbr, null} */
    static nsVertex[] drawUdp(boolean connect) throws Exception
    {
        nsNode a = insert(nsNode.class, null, "Insert", "Nodes", "Node");
        nsNode b = insert(nsNode.class, null, "Insert", "Nodes", "Node");
        // The nodes are moved apart so that the drag from a ends on b, which links them.
        move(a, 40, 60);
        move(b, 240, 60);
        drag(a, b);
        // Each agent goes on its node through the selection, and the CBR goes on the UDP; they are
        // then set in rows 100 apart so that later drags and double-clicks meet each one alone.
        nsVertex udp = insert(nsUDP.class, a, "Insert", "Transport", "UDP");
        nsVertex sink = insert(nsNullAgent.class, b, "Insert", "Transport", "Null");
        nsVertex cbr = insert(nsCBR.class, udp, "Insert", "Traffic", "CBR");
        move(udp, 40, 160);
        move(sink, 240, 160);
        move(cbr, 40, 260);
        // Without this drag the UDP has no peer, which the multicast tests need so they can send
        // it to a group.
        if (connect)
            drag(udp, sink);
        // Callers rely on this order: v[1], the CBR, is the application row in Scenario, and v[2]
        // is the receiver that joins a group.
        return new nsVertex[] { udp, cbr, sink };
    }

    /** Script > Generate, saving the drawing first as dir/net.nsb when it never was */
    File generate() throws Exception
    {
        // A title ending in [new] marks a drawing that was never saved, for which Generate opens a
        // file chooser; the title is read before the menu runs.
        boolean ask = Editor.frame.getTitle().endsWith("[new]");
        menu("Script", "Generate");
        if (ask)
        {
            if (dir == null)
                dir = Files.createTempDirectory("script").toFile();
            // Choosing net saves the drawing as net.nsb, and the script is written beside it.
            choose(new File(dir, "net"));
        }
        // An empty task on the event thread returns only after the work Generate queued there, so
        // the file is complete before it is read.
        edt(() -> { });
        // The script name follows the Trace setting: the default sim gives dir/sim.tcl.
        return new File(dir, Editor.tclFile + ".tcl");
    }

    static String read(File f) throws Exception
    {
        return new String(Files.readAllBytes(f.toPath()));
    }

    /** Opens Configuration > Scenario, sets a row's times (null: leave) and the finish time */
    static JDialog scenario(Object cell, String group, String start, String stop, String finish)
        throws Exception
    {
        menu("Configuration", "Scenario");
        JDialog d = dialog("Scenario");
        JTable t = find(d, JTable.class, null);
        // A row is chosen by the identity of its element in column 0 and by its group in column 1:
        // empty for an application, a name such as $group1 for a receiver that joins it. Start and
        // stop go to columns 2 and 3. A null start leaves the table unchanged, so the call then
        // only opens the dialog.
        edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++)
                if (t.getValueAt(r, 0) == cell && group.equals(t.getValueAt(r, 1)) && start != null)
                {
                    t.setValueAt(start, r, 2);
                    t.setValueAt(stop, r, 3);
                }
        });
        // Field 0 is the finish time of the whole simulation, 10.0 by default.
        if (finish != null)
            field(d, 0).setText(finish);
        // The dialog is left open for the caller to press Ok or Cancel.
        return d;
    }

    /**
     * Start and stop of the first row whose element is cell, or null when it has no row; the group
     * column is not checked.
     */
    static String[] row(JDialog d, Object cell) throws Exception
    {
        JTable t = find(d, JTable.class, null);
        return edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++)
                if (t.getValueAt(r, 0) == cell)
                    return new String[] { (String) t.getValueAt(r, 2), (String) t.getValueAt(r, 3) };
            return null;
        });
    }

    /** Runs ns on a script in its folder; returns what it printed, having checked it ended well */
    static String ns(File tcl) throws Exception
    {
        // Running in the script's folder puts relative trace names such as out.tr beside it.
        // Standard error is merged so that a failing run shows its messages in the assertion.
        Process p = new ProcessBuilder("ns", tcl.getName()).directory(tcl.getParentFile())
                    .redirectErrorStream(true).start();
        // Reading to the end blocks until ns closes its output, so the 60-second wait after it
        // mostly bounds the exit itself.
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(out, 0, p.exitValue());
        // A zero exit status is not enough on its own: the output must also contain the completion
        // line.
        assertTrue(out, out.contains("Simulation completed."));
        return out;
    }

    /** CBR packets (encapsulated ones too) received over the link, from an ns trace */
    static long received(File trace) throws Exception
    {
        // In an ns trace, a line starting with r is a packet received at a link's end; a line
        // counts when its packet type is cbr or encap.
        return Files.readAllLines(trace.toPath()).stream()
               .filter(l -> l.startsWith("r ") && (l.contains(" cbr ") || l.contains(" encap ")))
               .count();
    }

    @Test
    public void traceSettingsNameTheScriptAndItsFiles() throws Exception
    {
        start();
        insert(nsNode.class, null, "Insert", "Nodes", "Node");
        menu("Configuration", "Trace");
        JDialog d = dialog("Code Configuration");
        // Fields 0 to 3 are the script name, the simulator variable, the trace name and the NAM
        // name, as the assertions below show: mysim.tcl, set sim2, mytrace.tr and mynam.nam.
        field(d, 0).setText("mysim");
        field(d, 1).setText("sim2");
        field(d, 2).setText("mytrace");
        field(d, 3).setText("mynam");
        // NAM output starts off; this toggles it on, which adds the namtrace-all line.
        click(d, "NAM File Name");
        click(d, "Ok");
        String s = read(generate());
        assertTrue(new File(dir, "mysim.tcl").isFile());
        assertTrue(s, s.startsWith("# Creating New Simulator\nset sim2 [new Simulator]\n"));
        for (String line : new String[] { "set f [open mytrace.tr w]", "set nf [open mynam.nam w]",
                                          "$sim2 namtrace-all $nf", "$sim2 trace-all $f",
                                          " [$sim2 node]", "$sim2 at 10.0 \"finish\"" })
            assertTrue(line, s.contains(line));
        assertTrue(s.endsWith("$sim2 run\n"));

        // Cancel keeps the settings as they were
        menu("Configuration", "Trace");
        d = dialog("Code Configuration");
        field(d, 2).setText("other");
        // Cancel drops both the NAM toggle and the new trace name, so the next script still has
        // mytrace and namtrace-all.
        click(d, "NAM File Name");
        click(d, "Cancel");
        menu("Configuration", "Trace");
        d = dialog("Code Configuration");
        assertEquals("mytrace", field(d, 2).getText());
        click(d, "Ok");
        s = read(generate());
        assertTrue(s.contains("set f [open mytrace.tr w]") && s.contains("namtrace-all"));
    }

    /** Multicast on with groups and a protocol; the UDP sends to a group that the Null joins */
    File multicast(String protocol) throws Exception
    {
        start();
        menu("Configuration", "Routing");
        JDialog d = dialog("Routing Configuration");
        // Multicast starts off. Field 0 is the group count, so 2 gives group0 and group1.
        click(d, "Multicast on/off");
        field(d, 0).setText("2");
        JComboBox box = find(d, JComboBox.class, null);
        edt(() -> box.setSelectedItem(protocol));
        click(d, "Ok");
        // Left unconnected: the UDP gets a group as its destination instead of a peer.
        nsVertex[] v = drawUdp(false);
        doubleClick(v[0]);
        d = dialog("UDP Properties");
        JComboBox dst = find(d, JComboBox.class, null);
        edt(() -> dst.setSelectedItem("$group1"));
        click(d, "Ok");
        // The CBR sends from 0.1 to 0.9 and the run ends at 1.0. The Null's $group1 row becomes
        // its join at 0.2 and its leave at 0.7.
        click(scenario(v[1], "", "0.1", "0.9", "1.0"), "Ok");
        click(scenario(v[2], "$group1", "0.2", "0.7", null), "Ok");
        return generate();
    }

    @Test
    public void multicastRoutingSendsToAGroupThatAReceiverJoins() throws Exception
    {
        File tcl = multicast("DM");
        String s = read(tcl);
        for (String line : new String[] { "set ns [new Simulator -multicast on]",
                                          "set group0 [Node allocaddr]",
                                          "set group1 [Node allocaddr]", "set dst_addr_ $group1",
                                          "set mproto DM", "[$ns mrtproto $mproto]",
                                          "$ns at 0.2 \"$n", " join-group $null",
                                          " leave-group $null" })
            assertTrue(line, s.contains(line));
        ns(tcl);
        // More than ten received CBR packets in the trace show that multicast traffic flowed.
        assertTrue(received(new File(dir, "out.tr")) > 10);
    }

    @Test
    public void sharedTreeAndCentralizedRoutingRunInNs() throws Exception
    {
        for (String protocol : new String[] { "ST", "Centralized" })
        {
            File tcl = multicast(protocol);
            ns(tcl);
            assertTrue(protocol, received(new File(dir, "out.tr")) > 10);
            // Each round starts the editor again, so the statics return to their defaults and dir
            // is cleared, which makes generate save into a new folder.
            resetSettings();
            dir = null;
        }
    }

    @Test
    public void noGroupCountLeavesTheScriptAndTheUdpDialogWhole() throws Exception
    {
        start();
        menu("Configuration", "Routing");
        // Ok on an untouched Routing dialog keeps unicast, and the script still ends with the run
        // line.
        click(dialog("Routing Configuration"), "Ok");
        nsVertex[] v = drawUdp(true);
        assertTrue(read(generate()).endsWith("$ns run\n"));
        // Multicast with the count cleared: the UDP dialog offers Unicast alone
        menu("Configuration", "Routing");
        JDialog d = dialog("Routing Configuration");
        click(d, "Multicast on/off");
        // With multicast on but no group count there are no groups, so the destination list holds
        // a single entry.
        field(d, 0).setText("");
        click(d, "Ok");
        doubleClick(v[0]);
        JDialog udp = dialog("UDP Properties");
        assertEquals(1, (int) edt(() -> find(udp, JComboBox.class, null).getItemCount()));
        click(udp, "Ok");
    }

    @Test
    public void scenarioTimesStartAndStopTheApplications() throws Exception
    {
        start();
        nsVertex[] v = drawUdp(true);
        // With all times null the call only opens the dialog to read the default row: start 0.1,
        // stop empty.
        JDialog d = scenario(v[1], "", null, null, null);
        // Listed with a default start, no stop
        assertArrayEquals(new String[] { "0.1", "" }, row(d, v[1]));
        click(scenario(v[1], "", "0.5", "1.5", "2.0"), "Ok");
        String s = read(generate());
        String cbr = v[1].getName();
        // The start and stop lines come after the rest of the script, just before finish and run.
        assertTrue(s, s.endsWith("$ns at 0.5 \"$" + cbr + " start\"\n$ns at 1.5 \"$" + cbr
                                 + " stop\"\n$ns at 2.0 \"finish\"\n$ns run\n"));
    }

    @Test
    public void cancelInScenarioDiscardsTheChanges() throws Exception
    {
        start();
        nsVertex[] v = drawUdp(true);
        click(scenario(v[1], "", "0.5", "1.5", "2.0"), "Ok");
        // The second edit (start 0.7, no stop, finish 3.0) is cancelled; reopening must show the
        // kept 0.5, 1.5 and 2.0.
        click(scenario(v[1], "", "0.7", "", "3.0"), "Cancel");
        JDialog d = scenario(v[1], "", null, null, null);
        assertArrayEquals(new String[] { "0.5", "1.5" }, row(d, v[1]));
        assertEquals("2.0", field(d, 0).getText());
        click(d, "Cancel");
        String s = read(generate());
        assertTrue(s.contains(" at 0.5 ") && s.contains(" at 2.0 \"finish\"") && !s.contains("0.7"));
        // An application inserted later is listed, and not started until it is kept
        nsVertex later = insert(nsCBR.class, v[0], "Insert", "Traffic", "CBR");
        assertFalse(read(generate()).contains(later.getName() + " start"));
    }

    @Test
    public void scenarioTableIsSavedAndOpenedWithTheDrawing() throws Exception
    {
        start();
        nsVertex[] v = drawUdp(true);
        String cbr = v[1].getName();
        click(scenario(v[1], "", "0.3", "0.6", "0.8"), "Ok");
        generate();
        menu("File", "New");
        // Cleared directly so that the times seen after Open can only come from net.nsb.
        Editor.schedMap.clear();
        menu("File", "Open");
        choose(new File(dir, "net.nsb"));
        // The opened drawing has one CBR, read back under its saved name.
        nsVertex read = roots(nsCBR.class).get(0);
        assertEquals(cbr, read.getName());
        JDialog d = scenario(read, "", null, null, null);
        assertArrayEquals(new String[] { "0.3", "0.6" }, row(d, read));
        assertEquals("0.8", field(d, 0).getText());
        click(d, "Cancel");
        assertTrue(read(generate()).contains("$ns at 0.3 \"$" + cbr + " start\""));
    }

    @Test
    public void generateWritesBesideTheSavedDrawingWithGroupedElements() throws Exception
    {
        start();
        nsVertex[] v = drawUdp(true);
        // Selecting every root and grouping them leaves one root, a group cell that is not an
        // nsObject; the script must still reach the elements inside it.
        edt(() -> Editor.graph.setSelectionCells(Editor.graph.getRoots()));
        menu("View", "Group");
        assertEquals(1, Editor.graph.getModel().getRootCount());
        assertFalse(Editor.graph.getModel().getRootAt(0) instanceof nsObject);
        File tcl = generate();
        assertEquals(new File(dir, "sim.tcl"), tcl);
        String s = read(tcl);
        for (nsVertex e : v)
            assertTrue(e.getName(), s.contains("set " + e.getName() + " [new "));
        assertTrue(s.contains("$ns connect $" + v[0].getName() + " $" + v[2].getName()));
    }

    @Test
    public void viewShowsTheScriptInTheTextEditor() throws Exception
    {
        start();
        insert(nsNode.class, null, "Insert", "Nodes", "Node");
        String path = generate().getPath();
        menu("Script", "View");
        ProcessHandle shown = null;
        // Polls up to 50 times, 100 ms apart, for a descendant process whose arguments include the
        // script path.
        for (int i = 0; i < 50 && shown == null; i++)
        {
            Thread.sleep(100);
            shown = ProcessHandle.current().descendants()
                    .filter(p -> p.info().arguments().map(a -> java.util.Arrays.asList(a)
                                  .contains(path)).orElse(false))
                    .findFirst().orElse(null);
        }
        assertNotNull(shown);
        // The viewer found must be xmessage; it is destroyed so it does not outlive the test.
        assertTrue(shown.info().command().orElse("").endsWith("xmessage"));
        shown.destroy();
    }

    @Test
    public void runMakesTheTracesBesideTheScript() throws Exception
    {
        start();
        menu("Configuration", "Trace");
        JDialog d = dialog("Code Configuration");
        click(d, "NAM File Name");
        click(d, "Ok");
        nsVertex[] v = drawUdp(true);
        click(scenario(v[1], "", "0.1", "0.5", "0.6"), "Ok");
        generate();
        menu("Script", "Run");
        File trace = new File(dir, "out.tr");
        // Waits up to 300 rounds of 100 ms, until the trace exists and no descendant whose command
        // ends in /ns is still running, so the trace is complete when counted.
        for (int i = 0; i < 300 && (!trace.isFile() || ProcessHandle.current().descendants()
             .anyMatch(p -> p.info().command().orElse("").endsWith("/ns"))); i++)
            Thread.sleep(100);
        assertTrue(received(trace) > 10);
        assertTrue(new File(dir, "out.nam").length() > 0);
    }
}
