package nsui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and saved drawings (.nsb) in the file chooser.
 */
public class nsbFilter extends FileFilter
{
    public boolean accept(File f)
    {
        return f.isDirectory() || f.getName().endsWith(".nsb");
    }

    public String getDescription()
    {
        return Editor.title + " files (*.nsb)";
    }
}
