/*
 * Groups RxJava Disposables so they can be disposed together, and the int mode chooses the
 * storage. Mode 0 keeps them in an h table probed by hash, and any other value uses a LinkedList.
 * add, remove, size, clear and dispose read and swap the shared resources field under this
 * object's monitor. The volatile disposed flag gives a lock-free early exit. After dispose sets
 * that flag, add disposes its argument at once instead of storing it, and members are disposed
 * only after the lock is released.
 */
package disposables;

import io.reactivex.disposables.Disposable;

import c0.h;

import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import app.common.util.l_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable {
    /**
     * Fixed at construction; every method branches on 0 versus any other value.
     */
    public final int mode;

    /**
     * It is volatile so the unsynchronised checks see a disposal made on another thread. Each
     * method re-reads it inside the lock, since it can change before the monitor is acquired.
     */
    public volatile boolean disposed;
    /**
     * Holds an h in mode 0 or a LinkedList otherwise. It is created on the first add and set back
     * to null by clear and dispose.
     */
    public Object resources;

    public CompositeDisposable(int mode) {
        this.mode = mode;
    }

    /**
     * Walks the table's slot array d, and the instanceof test skips null slots. A null table, as
     * in non-zero modes or when nothing was added, does nothing.
     */
    public static void disposeAll(h hashSet) {
        if (hashSet != null) {
            List<Throwable> list = null;
            for (Object object : hashSet.d) {
                if (object instanceof Disposable) {
                    try {
                        ((Disposable) object).dispose();
                    } catch (Throwable throwable) {
                        // Fatal errors escape at once; other failures are collected so the
                        // remaining members are still disposed.
                        Exceptions.throwIfFatal(throwable);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(throwable);
                    }
                }
            }
            if (list != null) {
                // A single failure is rethrown via wrapOrThrow, which wraps checked exceptions in
                // a runtime one. Two or more failures become one CompositeException.
                if (list.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(list.get(0));
                }
                throw new io.reactivex.exceptions.CompositeException(list);
            }
        }
    }

    public boolean add(Disposable disposable) {

        switch (mode) {
            case 0:
                ObjectHelper.requireNonNull(disposable, "disposable is null");

                // Both branches use double-checked locking: a quick volatile read, then the same
                // test again under the lock.
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            h hashSet = (h) resources;
                            if (hashSet == null) {
                                // Initial sizing with 15: i2 - 1 is 14, which has 28 leading
                                // zeros, so i2 becomes 1 << 4 = 16. Then a is 15 (the mask that
                                // remove uses), c is 12, and d has 16 slots.
                                int i = 15;
                                hashSet = new h();
                                int i2 = (int) ((float) i);
                                i2 = 1 << (32 - Integer.numberOfLeadingZeros(i2 - 1));
                                hashSet.a = i2 - 1;
                                hashSet.c = (int) (((float) i2) * 0.75f);
                                hashSet.d = new Object[i2];
                                resources = hashSet;
                            }
                            hashSet.a(disposable);
                            return true;
                        }
                    }
                }
                // Reached only once the container is disposed: the argument is disposed
                // immediately, and false tells the caller it was not kept.
                disposable.dispose();
                return false;
            default:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            LinkedList linkedList = (LinkedList) resources;
                            if (linkedList == null) {
                                linkedList = new LinkedList();
                                resources = linkedList;
                            }
                            linkedList.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }

    /**
     * Empties the container but, unlike dispose, leaves disposed false, so later adds are stored
     * again.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        h hashSet = null;
        LinkedList<Disposable> list = null;
        synchronized (this) {
            if (disposed) {
                return;
            }
            if (mode == 0) {
                hashSet = (h) resources;
            } else {
                list = (LinkedList<Disposable>) resources;
            }
            // The storage is detached inside the lock and disposed outside it, so member callbacks
            // never run while this monitor is held. An add that races with clear lands in a fresh
            // storage.
            resources = null;
        }
        // In non-zero modes hashSet stays null, which disposeAll ignores; disposeList is called
        // only with a non-null list.
        disposeAll(hashSet);
        if (list != null) {
            disposeList(list);
        }
    }

    /**
     * Applies the same failure handling as disposeAll, over the list form of storage.
     */
    private static void disposeList(LinkedList<Disposable> list) {
        List<Throwable> errors = null;
        for (Disposable d : list) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new io.reactivex.exceptions.CompositeException(errors);
        }
    }


    /**
     * Takes an item out without disposing it. Returns false when the container is disposed, when
     * nothing has been added, or when the item is absent.
     */
    public boolean remove(Disposable disposable) {
        switch (mode) {
            case 0: {

                ObjectHelper.requireNonNull(disposable, "disposables is null");
                if (disposed) {
                    return false;
                }
                synchronized (this) {
                    if (disposed) {
                        return false;
                    }

                    h hashSet = (h) resources;
                    if (hashSet == null) {
                        return false;
                    }

                    // Linear-probing lookup in the open-addressing table.
                    Object[] keys = hashSet.d;
                    int mask = hashSet.a;
                    // The hash is scrambled by multiplication, its high half is folded into the
                    // low bits, and the result is masked. With the initial 16-slot table, the
                    // start index always falls in 0..15.
                    int hash = disposable.hashCode() * -1640531527;
                    int index = (hash ^ hash >>> 16) & mask;
                    Object current = keys[index];
                    if (current == null) {
                        return false;
                    }
                    // Each miss moves to the next slot, wrapping from the last slot back to 0
                    // through the mask. Reaching a null slot ends the search with false.
                    while (!current.equals(disposable)) {
                        index = index + 1 & mask;
                        current = keys[index];
                        if (current == null) {
                            return false;
                        }
                    }
                    // Hands the matching slot, the mask and the array to c to take the entry out.
                    hashSet.c(index, mask, keys);
                    return true;
                }
            }
            default: {
                if (disposed) {
                    return false;
                }
                synchronized (this) {
                    if (disposed) {
                        return false;
                    }

                    LinkedList linkedList = (LinkedList) resources;
                    // LinkedList.remove matches with equals and removes only the first matching
                    // entry.
                    if (linkedList != null && linkedList.remove(disposable)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        // Only the caller that flips disposed under the lock takes the storage, so repeat or
        // concurrent calls return at the early checks.
        switch (mode) {
            case 0:
                if (disposed) {
                    return;
                }
                h hashSet;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }

                    disposed = true;
                    hashSet = (h) resources;
                    resources = null;
                }
                disposeAll(hashSet);
                break;
            default:
                if (disposed) {
                    return;
                }
                LinkedList<Disposable> set;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }

                    disposed = true;
                    set = (LinkedList<Disposable>) resources;
                    resources = null;
                }

                // Nothing was ever added, so there is nothing to dispose.
                if (set == null) {
                    return;
                }

                // Same collect-then-throw handling as disposeList: every member is tried before
                // any failure is thrown.
                List<Throwable> errors = null;
                for (Disposable o : set) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(ex);
                    }
                }

                if (errors != null) {
                    if (errors.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow(errors.get(0));
                    }
                    throw new io.reactivex.exceptions.CompositeException(errors);
                }
        }
    }

    /**
     * Disposes the item only if this container actually held it and removed it.
     */
    public boolean removeAndDispose(Disposable disposable) {
        switch (mode) {
            case 0: {
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
            }
            default: {
                // In non-zero modes the item is cast to ScheduledRunnable before disposing, so
                // only such instances can be passed here.
                if (remove(disposable)) {
                    ((ScheduledRunnable) disposable).dispose();
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Reports 0 once disposed. Otherwise it reads the table's b field in mode 0 and the list
     * length in other modes.
     */
    public int size() {
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }

            if (mode != 0) {
                LinkedList linkedList = (LinkedList) resources;
                return linkedList != null ? linkedList.size() : 0;
            }
            h hashSet = (h) resources;
            return hashSet != null ? hashSet.b : 0;
        }

    }
}
