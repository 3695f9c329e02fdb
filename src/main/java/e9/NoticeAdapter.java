package e9;

/** The notice list of the notice dialog. */
public class NoticeAdapter {

    public Object owner;
    public int position;
}
