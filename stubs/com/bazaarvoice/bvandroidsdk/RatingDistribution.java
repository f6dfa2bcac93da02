// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// how many reviews gave each number of stars.
package com.bazaarvoice.bvandroidsdk;

public class RatingDistribution {
    private final int[] counts;

    RatingDistribution(int[] counts) {
        this.counts = counts;
    }

    public Integer getOneStarCount() {
        return counts[0];
    }

    public Integer getTwoStarCount() {
        return counts[1];
    }

    public Integer getThreeStarCount() {
        return counts[2];
    }

    public Integer getFourStarCount() {
        return counts[3];
    }

    public Integer getFiveStarCount() {
        return counts[4];
    }
}
