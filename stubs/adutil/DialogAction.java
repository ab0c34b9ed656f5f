package adutil;

/**
 * Stand-in for the Google Mobile Ads dialog action: proceed() carries out the action that the
 * dialog asked about.
 */
public final class DialogAction {
    public final Runnable action;

    public DialogAction(Runnable action) {
        this.action = action;
    }

    public final void proceed() {
        action.run();
    }
}
