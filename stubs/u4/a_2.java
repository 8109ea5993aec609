// Stand-in for datatransport runtime internals (R8 names; DefaultScheduler's fields are private in the library).
package u4;

/** The scheduler's critical section that persists an event. */
public final class a_2 implements Runnable {
    public final b_2 scheduler;
    public final q4.i_2 context;
    public final q4.h_2 event;
    public final int kind;

    public a_2(b_2 scheduler, q4.i_2 context, q4.h_2 event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
