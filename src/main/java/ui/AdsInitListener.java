package ui;

public final class AdsInitListener {
    public final int type;

    public AdsInitListener(int type) {
        this.type = type;
    }

    /**
     * Initialization completion needs no follow-up on any screen.
     */
    public final void onInitComplete() {
    }
}
