/*
 * An observer that closes every ResponseBody it receives, which releases the body's stream. It
 * ignores completion and errors, so a failed stream ends silently.
 */
package app.network;

import app.check.Intrinsics;
import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class ResponseBodyCloser extends DisposableObserver {

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onError(@NotNull Throwable e) {
		Intrinsics.checkNotNullParameter(e, "e");
	}

	@Override
	public final void onNext(Object value) {
		ResponseBody responseBody = (ResponseBody) value;
		Intrinsics.checkNotNullParameter(responseBody, "responseBody");
		responseBody.close();
	}
}
