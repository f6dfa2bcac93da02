/*
 * Declares the callbacks a write-review screen reports to as the user changes tags, star rating or
 * recommendation, submits the form, or binds a product item, so the handling logic stays apart
 * from the view.
 */
package com.dalnotra.lcbo.ratings.write;

import app.review.ProductRatingItem;

public interface ReviewSubmitView {

    public void onAttributeChanged(WriteReviewActivity.Input viewTag, String tag, boolean isSelected, float experience, boolean wouldRecommend);

    public void onTagSelected(boolean isSelected, WriteReviewActivity.Input viewTag, String tag);

    public void onRatingChanged(boolean isSelected, float experience, boolean wouldRecommend);

    public void onRecommendChanged(boolean isSelected, float experience, boolean wouldRecommend);

    /**
     * wouldRecommend is a boxed Boolean here, so a caller can pass null, unlike the primitive
     * flags in the other callbacks.
     */
    public void submitReview(String titleText, String bodyText, String nickName, String email, float rating, String storeName, Boolean wouldRecommend);

    public void onItemBound(WriteReviewView writeReviewView, ProductRatingItem item, int productId, int productType);
}
