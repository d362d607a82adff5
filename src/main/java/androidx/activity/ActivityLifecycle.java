package androidx.activity;

import java.util.ArrayList;

/** Tells its observers when the activity is created; one added later hears it at once. */
public final class ActivityLifecycle {
    private final ArrayList<Runnable> observers = new ArrayList<>();
    private boolean created;

    /** Adds an observer. */
    public void addObserver(Runnable observer) {
        if (created) {
            observer.run();
        } else {
            observers.add(observer);
        }
    }

    void created() {
        created = true;
        for (Runnable observer : observers) observer.run();
        observers.clear();
    }
}
