package reactive;

import io.reactivex.functions.Action;

/** RxJava's Action under the name the callers use. */
public interface Operation extends Action {
}
