package nsui;

import static org.junit.Assert.*;

import javax.swing.JDialog;

import org.junit.Test;

public class EditorTest
{
    @Test
    public void nodeDialogKeepsTheNewName() throws Exception
    {
        EditorFixture.start();
        EditorFixture.menu("Insert", "Nodes", "Node");
        nsNode node = EditorFixture.roots(nsNode.class).get(0);
        EditorFixture.doubleClick(node);
        JDialog d = EditorFixture.dialog("Node Properties");
        EditorFixture.field(d, 0).setText("core");
        EditorFixture.click(d, "Ok");
        EditorFixture.edt(() -> { });
        assertEquals("core", node.getName());
        assertEquals("core", node.getUserObject());
    }
}
