package nsui;

import java.util.Vector;

/**
 * The rows of a DiffServ queue's queue, scheduler or policer table.
 */
public class nsVector extends Vector
{
}
