/*
 * Loads an image URL into an ImageView with Glide and then adds a colour gradient overlay from top
 * to bottom. Two shorter overloads fix the alpha range at 0.4 to 1.0 and pass no request options.
 * The first of these also fixes the corner radius at 20 converted to pixels. The full version
 * shows the loaded drawable first, then posts the overlay step to the view's message queue. When
 * Glide clears the load, the placeholder is put back on the view.
 */
package com.taptap.sdk.components.androidx.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.taptap.sdk.common.utils.GradientOverlayUtils
import com.taptap.sdk.kit.internal.extensions.toPx

fun ImageView.loadImageWithGradientOverlay(
    imageUrl: String,
    color: Int,
) {
    // The values are passed explicitly, so changing the full overload's defaults does not change
    // this path.
    loadImageWithGradientOverlay(
        imageUrl = imageUrl,
        color = color,
        startAlpha = 0.4f,
        endAlpha = 1.0f,
        cornerRadius = 20f.toPx(),
        requestOptions = null
    )
}

fun ImageView.loadImageWithGradientOverlay(
    imageUrl: String,
    color: Int,
    cornerRadius: Int
) {
    // The radius is passed through unchanged, so the caller must supply it already in pixels.
    loadImageWithGradientOverlay(
        imageUrl = imageUrl,
        color = color,
        startAlpha = 0.4f,
        endAlpha = 1.0f,
        cornerRadius = cornerRadius,
        requestOptions = null
    )
}

/**
 * Glide扩展函数，加载图片并添加渐变蒙层效果
 * @param imageUrl 图片URL
 * @param color 渐变颜色
 * @param startAlpha 起始位置透明度 (0-1)
 * @param endAlpha 结束位置透明度 (0-1)
 * @param cornerRadius 圆角半径
 * @param requestOptions 自定义的RequestOptions，如果不提供则使用默认配置
 */
fun ImageView.loadImageWithGradientOverlay(
    imageUrl: String,
    color: Int,
    startAlpha: Float = 0.4f,
    endAlpha: Float = 1.0f,
    cornerRadius: Int = 20f.toPx(),
    requestOptions: RequestOptions? = null
) {
    // 使用默认RequestOptions如果没有提供
    val options = requestOptions ?: RequestOptions()

    android.util.Log.d("GlideExtensions", "开始加载图片: $imageUrl")

    // 使用Glide的自定义目标方式加载图片
    Glide.with(context)
        .load(imageUrl)
        .apply(options)
        .into(object : CustomTarget<Drawable>() {
            // Because no size is given to CustomTarget, Glide loads at the original image size
            // rather than the view's size.
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                android.util.Log.d("GlideExtensions", "图片加载完成，准备添加渐变蒙层")
                // 设置图片资源
                this@loadImageWithGradientOverlay.setImageDrawable(resource)

                // 等待ImageView的布局完成后再添加渐变蒙层
                post {
                    android.util.Log.d("GlideExtensions", "开始添加渐变蒙层")
                    // Any exception from the overlay step is caught and logged, so a failure
                    // leaves the plain image showing instead of escaping the posted runnable.
                    try {
                        // 添加渐变蒙层效果
                        GradientOverlayUtils.addGradientOverlay(
                            this@loadImageWithGradientOverlay,
                            color,
                            startAlpha,
                            endAlpha,
                            GradientOverlayUtils.GradientDirection.TOP_TO_BOTTOM,
                            cornerRadius
                        )
                        android.util.Log.d("GlideExtensions", "渐变蒙层添加完成")
                    } catch (e: Exception) {
                        android.util.Log.e("GlideExtensions", "添加渐变蒙层失败: ${e.message}")
                    }
                }
            }

            // Glide may recycle the drawable set in onResourceReady once the load is cleared, so the
            // view lets go of it.
            override fun onLoadCleared(placeholder: Drawable?) {
                android.util.Log.d("GlideExtensions", "图片加载被清除")
                this@loadImageWithGradientOverlay.setImageDrawable(placeholder)
            }

            // Only an error is logged here, so the view keeps whatever drawable it already had and
            // errorDrawable is never shown.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                android.util.Log.e("GlideExtensions", "图片加载失败")
            }
        })
}
