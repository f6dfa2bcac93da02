/*
 * Lists the display operations that can be driven on the write-review screen: recommendation and
 * star state, tag add/remove/select updates, city lists, progress and loading dialogs, messages,
 * success and closing. It extends BaseView, so any implementation must also meet that contract.
 */
package com.dalnotra.lcbo.ratings.write;

import ui.BaseView;

import java.util.List;

public interface WriteReviewView extends BaseView {

    public void setRecommended(boolean isRecommended, float rating);

    public void showError(int messageId);

    public void setTagSelected(WriteReviewActivity.Input tag, boolean isSelected);

    public void showSubmittedReview(String title, String description, float rating);

    public void setRatingCount(int count);

    public void showMessage(int messageRes);

    public void showCities(List<String> cities);

    public void close();

    public void showLoading();

    public void onTagRemoved(WriteReviewActivity.Input viewTag, int index);

    /**
     * Like showError and showMessage, this takes a resource id for the text to show, not the text
     * itself.
     */
    public void showProgress(int postingReviewMessage);

    public void dismissDialog();

    public void clearForm();

    public void onDayRated(WriteReviewActivity.Input viewTag, int index1);

    public void showSuccess();

    public void onPhotoAdded(WriteReviewActivity.Input viewTag, int index0);

    public void setSelectedStar(int ratingIndex);

    public void onTagAdded(WriteReviewActivity.Input viewTag);
}
