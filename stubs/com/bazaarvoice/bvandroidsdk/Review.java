// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// one published review, as a response hands it out (a snapshot of the service's copy).
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Unlike the SDK's Review, which is filled from the service's response, this one is copied from a
 * submission request; its three feedback counts can change, and snapshot() copies them while
 * sharing the context data list.
 */
public class Review {
    final String id;
    final String productId;
    final Integer rating;
    final String title;
    final String reviewText;
    final String userNickname;
    final String userEmail;
    final String locale;
    final Boolean recommended;
    final Date submissionDate;
    final List<ContextDataValue> contextDataValueList;
    int totalPositiveFeedbackCount;
    int totalNegativeFeedbackCount;
    int totalInappropriateFeedbackCount;

    Review(String id, ReviewSubmissionRequest request, Date submissionDate) {
        this.id = id;
        this.productId = request.productId;
        this.rating = request.rating;
        this.title = request.title;
        this.reviewText = request.reviewText;
        this.userNickname = request.userNickname;
        this.userEmail = request.userEmail;
        this.locale = request.locale;
        this.recommended = request.isRecommended;
        this.submissionDate = submissionDate;
        this.contextDataValueList = new ArrayList<>(request.contextDataValues);
    }

    private Review(Review other) {
        this.id = other.id;
        this.productId = other.productId;
        this.rating = other.rating;
        this.title = other.title;
        this.reviewText = other.reviewText;
        this.userNickname = other.userNickname;
        this.userEmail = other.userEmail;
        this.locale = other.locale;
        this.recommended = other.recommended;
        this.submissionDate = other.submissionDate;
        this.contextDataValueList = other.contextDataValueList;
        this.totalPositiveFeedbackCount = other.totalPositiveFeedbackCount;
        this.totalNegativeFeedbackCount = other.totalNegativeFeedbackCount;
        this.totalInappropriateFeedbackCount = other.totalInappropriateFeedbackCount;
    }

    Review snapshot() {
        return new Review(this);
    }

    public String getId() {
        return id;
    }

    public Integer getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public Date getSubmissionDate() {
        return new Date(submissionDate.getTime());
    }

    public Boolean getRecommended() {
        return recommended;
    }

    /** Reviews here are all written through this service, none syndicated from another site. */
    public Boolean getSyndicated() {
        return false;
    }

    /**
     * Always null here, while the SDK gives a syndicated review's source.
     */
    public SyndicatedSource getSyndicatedSource() {
        return null;
    }

    public List<ContextDataValue> getContextDataValueList() {
        return contextDataValueList;
    }

    public Integer getTotalPositiveFeedbackCount() {
        return totalPositiveFeedbackCount;
    }

    public Integer getTotalNegativeFeedbackCount() {
        return totalNegativeFeedbackCount;
    }
}
