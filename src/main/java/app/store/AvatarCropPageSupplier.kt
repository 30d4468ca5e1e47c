package app.store

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import app.animation.dispatch.TaskDispatcher
import app.util.ToastUtil
import com.nortaza.caizhantong.ui.activity.shop.StoreAvatarCropActivity
import com.nortaza.caizhantong.ui.view.CropImageView

/**
 * Builds the views of [StoreAvatarCropActivity] and handles its back and confirm actions; [case] selects which.
 */
class AvatarCropPageSupplier(
    val owner: StoreAvatarCropActivity,
    val case: Int
) : () -> Any {

    /**
     * Cases 0 to 2 build views and return them, case 3 handles back, and any other case is the
     * confirm action; the actions return Unit.
     */
    override fun invoke(): Any {
            when (case) {
                0 -> return LinearLayout(owner).apply { orientation = LinearLayout.VERTICAL }
                1 -> return View(owner)
                2 -> return CropImageView(owner).apply { setBackgroundColor(Color.parseColor("#111827")) }
                3 -> {
                    owner.onBackPressed()
                    return Unit
                }
                else -> {
                    // While a crop is running, further confirm taps do nothing.
                    if (!owner.cropping) {
                        // A null result means the image is not loaded yet, so only a toast is
                        // shown and cropping stays false, letting the user tap again.
                        val bitmap = owner.cropView.value.getCropBitmap(640)
                        if (bitmap == null) {
                            ToastUtil.showToast("图片尚未加载完成，请稍候")
                        } else {
                            // Set before the background work starts, so a second tap arriving
                            // during the crop is ignored.
                            owner.cropping = true
                            // Crops in the background, then reports success or failure on the main thread
                            val disposable = io.reactivex.Observable.fromCallable(
                                AvatarImageLoader(
                                    bitmap,
                                    0
                                )
                            )
                                .subscribeOn(l5.e_2.b)
                                .observeOn(R4.b_2.a ?: throw NullPointerException("scheduler == null"))
                                .subscribe(
                                    TaskDispatcher(
                                        1,
                                        ImageCropCallback(
                                            owner,
                                            0
                                        )
                                    ),
                                    TaskDispatcher(
                                        2,
                                        ImageCropCallback(
                                            owner,
                                            1
                                        )
                                    )
                                )
                            // The subscription is added to the owner's disposables.
                            owner.disposables.add(disposable)
                        }
                    }
                    return Unit
                }
            }
        }

}
