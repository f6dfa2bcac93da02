/*
 * Holds one product line of a cart as a Realm model that can also be passed between Android
 * components as a Parcelable. Realm reads and writes the fields through the realmGet$/realmSet$
 * accessor pairs, and the public getters and both parcel paths also go only through those
 * accessors rather than touching fields directly. writeToParcel and the Parcel constructor form
 * one serialization pair: the constructor must read values in exactly the order writeToParcel
 * wrote them. The no-argument constructor gives a blank instance with most fields null, edit false
 * and productQuantity 0.
 */
package com.dalnotra.lcbo.cart.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.com_dalnotra_lcbo_cart_models_CartProductDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Marked deprecated but still usable. It extends RealmObject so Realm can persist it, and it
 * implements the proxy accessor interface so that every field has a realmGet$/realmSet$ pair a
 * proxy subclass can override.
 */
@Deprecated
public class CartProductData extends RealmObject implements Parcelable, com_dalnotra_lcbo_cart_models_CartProductDataRealmProxyInterface {

    /**
     * Parcelable requires this public static CREATOR; Android calls it to rebuild instances from a
     * Parcel, so removing or renaming it breaks unparcelling.
     */
    public static final Creator<CartProductData> CREATOR = new Creator<CartProductData>() {
        @Override
        public CartProductData createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the parcel in
            // writeToParcel's order.
            return new CartProductData(in);
        }

        @Override
        public CartProductData[] newArray(int size) {
            // Only allocates the array; each slot starts as null until the framework fills it.
            return new CartProductData[size];
        }
    };
    /**
     * Declaration order here is not the parcel layout; writeToParcel and the Parcel constructor
     * fix the order, so fields can be reordered here without touching serialization, but not
     * there.
     */
    private String itemNumber;
    private String itemName;
    private String productUrl;
    private String imageUrl;
    private String imageUrlThumb;
    private String upcNumber;
    private String sccNumber;
    private String liquorType;
    private String liquorTypeId;
    private String categoryName;
    private String categoryId;
    private String subCategoryName;
    private String subCategoryId;
    private String subSubCategoryName;
    private String subSubCategoryId;
    private String producingCountry;
    private String producingCountryId;
    private String producingRegion;
    private String producingRegionId;
    private String producingSubregion;
    private String wineStyle;
    private String listDelistCode;
    private String stockTypeCode;
    /**
     * The only primitive field, so it can never be null; neither constructor assigns it before
     * reading, leaving the Java default 0.0 in a new instance, and the parcel carries it with
     * writeDouble/readDouble.
     */
    private double alcoholPercentage;
    private String sugarContent;
    private String productSize;
    /**
     * Prices are kept as text, so any caller doing arithmetic must parse them and handle null or
     * non-numeric strings itself.
     */
    private String price;
    private Boolean kosher;
    private String stockType;
    private Boolean limitedTimeOffer;
    private String ltoExpiration;
    private String ltoRegularPrice;
    private String ltoSavings;
    /**
     * Flags like this one are boxed Boolean, giving three states: true, false, or null for an
     * unknown value; they cross the parcel with writeValue/readValue so null survives.
     */
    private Boolean isDiscontinued;
    private Boolean isLimited;
    /**
     * Separate from quantity below: the no-argument constructor sets this to 0 while quantity is
     * left null, so the two can differ on a fresh instance.
     */
    private Integer productQuantity;
    private String producer;
    private String sweetnessDescriptor;
    private String tastingNotes;
    private String pairings;
    private String sellingPackage;
    private String releaseDate;
    private Boolean vqa;
    private String wineDortetro;
    /**
     * Unlike the other boxed fields this one goes through the parcel as a primitive int, so null
     * does not survive a round trip (see writeToParcel). No constructor sets it before that, so a
     * fresh instance holds null.
     */
    private Integer numberOfReviews;
    private Integer quantity;
    private String bottleDepositPrice;
    private Integer onlineProductQuantity;
    private Integer availability;
    private Integer uomNumber;
    /**
     * Both constructors first set this to false, but the Parcel constructor then overwrites it
     * with whatever was written, which may be null.
     */
    private Boolean edit;
    private Boolean priceUpdated;
    private Boolean quantityUpdated;
    private Integer filledBy;
    private Integer maxCartQuantity;
    private Boolean nextDayDeliveryEligible;

    /**
     * Builds a blank instance. Every field except alcoholPercentage and numberOfReviews is
     * assigned through its setter, so an overriding proxy setter sees each assignment.
     */
    public CartProductData() {
        // Runs before any setter so that, when this instance is a proxy subclass, its object
        // context is already injected by the time the overridden setters are called.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$itemNumber(null);
        realmSet$itemName(null);
        realmSet$productUrl(null);
        realmSet$imageUrl(null);
        realmSet$imageUrlThumb(null);
        realmSet$upcNumber(null);
        realmSet$sccNumber(null);
        realmSet$liquorType(null);
        realmSet$liquorTypeId(null);
        realmSet$categoryName(null);
        realmSet$categoryId(null);
        realmSet$subCategoryName(null);
        realmSet$subCategoryId(null);
        realmSet$subSubCategoryName(null);
        realmSet$subSubCategoryId(null);
        realmSet$producingCountry(null);
        realmSet$producingCountryId(null);
        realmSet$producingRegion(null);
        realmSet$producingRegionId(null);
        realmSet$producingSubregion(null);
        realmSet$wineStyle(null);
        realmSet$listDelistCode(null);
        realmSet$stockTypeCode(null);
        realmSet$sugarContent(null);
        realmSet$productSize(null);
        realmSet$price(null);
        realmSet$kosher(null);
        realmSet$stockType(null);
        realmSet$limitedTimeOffer(null);
        realmSet$ltoExpiration(null);
        realmSet$ltoRegularPrice(null);
        realmSet$ltoSavings(null);
        realmSet$isDiscontinued(null);
        realmSet$isLimited(null);
        realmSet$producer(null);
        realmSet$sweetnessDescriptor(null);
        realmSet$tastingNotes(null);
        realmSet$pairings(null);
        realmSet$sellingPackage(null);
        realmSet$releaseDate(null);
        realmSet$vqa(null);
        realmSet$wineDortetro(null);
        realmSet$quantity(null);
        realmSet$bottleDepositPrice(null);
        realmSet$onlineProductQuantity(null);
        realmSet$availability(null);
        realmSet$uomNumber(null);
        // edit is the only Boolean given a non-null start value, so code reading it from a fresh
        // instance can unbox it without a null check.
        realmSet$edit(false);
        realmSet$priceUpdated(null);
        realmSet$quantityUpdated(null);
        realmSet$filledBy(null);
        realmSet$maxCartQuantity(null);
        realmSet$nextDayDeliveryEligible(null);
        // Set after the null block, leaving productQuantity as 0 rather than null on a blank
        // instance.
        realmSet$productQuantity(0);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Reads are positional: each
     * read consumes the next written value, so any change in count, order or type on one side must
     * be mirrored on the other.
     */
    protected CartProductData(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These null assignments mirror the no-argument constructor, but the parcel reads that
        // follow assign each of these fields again, so the final values come from the parcel.
        realmSet$itemNumber(null);
        realmSet$itemName(null);
        realmSet$productUrl(null);
        realmSet$imageUrl(null);
        realmSet$imageUrlThumb(null);
        realmSet$upcNumber(null);
        realmSet$sccNumber(null);
        realmSet$liquorType(null);
        realmSet$liquorTypeId(null);
        realmSet$categoryName(null);
        realmSet$categoryId(null);
        realmSet$subCategoryName(null);
        realmSet$subCategoryId(null);
        realmSet$subSubCategoryName(null);
        realmSet$subSubCategoryId(null);
        realmSet$producingCountry(null);
        realmSet$producingCountryId(null);
        realmSet$producingRegion(null);
        realmSet$producingRegionId(null);
        realmSet$producingSubregion(null);
        realmSet$wineStyle(null);
        realmSet$listDelistCode(null);
        realmSet$stockTypeCode(null);
        realmSet$sugarContent(null);
        realmSet$productSize(null);
        realmSet$price(null);
        realmSet$kosher(null);
        realmSet$stockType(null);
        realmSet$limitedTimeOffer(null);
        realmSet$ltoExpiration(null);
        realmSet$ltoRegularPrice(null);
        realmSet$ltoSavings(null);
        realmSet$isDiscontinued(null);
        realmSet$isLimited(null);
        realmSet$producer(null);
        realmSet$sweetnessDescriptor(null);
        realmSet$tastingNotes(null);
        realmSet$pairings(null);
        realmSet$sellingPackage(null);
        realmSet$releaseDate(null);
        realmSet$vqa(null);
        realmSet$wineDortetro(null);
        realmSet$quantity(null);
        realmSet$bottleDepositPrice(null);
        realmSet$onlineProductQuantity(null);
        realmSet$availability(null);
        realmSet$uomNumber(null);
        realmSet$edit(false);
        realmSet$priceUpdated(null);
        realmSet$quantityUpdated(null);
        realmSet$filledBy(null);
        realmSet$maxCartQuantity(null);
        realmSet$nextDayDeliveryEligible(null);
        // From here on the order must match writeToParcel entry for entry. If one String were
        // dropped on one side, every later read would shift, and a later readValue cast to Boolean
        // could meet a String and throw ClassCastException.
        realmSet$itemNumber(in.readString());
        realmSet$itemName(in.readString());
        realmSet$productUrl(in.readString());
        realmSet$imageUrl(in.readString());
        realmSet$imageUrlThumb(in.readString());
        realmSet$upcNumber(in.readString());
        realmSet$sccNumber(in.readString());
        realmSet$liquorType(in.readString());
        realmSet$liquorTypeId(in.readString());
        realmSet$categoryName(in.readString());
        realmSet$categoryId(in.readString());
        realmSet$subCategoryName(in.readString());
        realmSet$subCategoryId(in.readString());
        realmSet$subSubCategoryName(in.readString());
        realmSet$subSubCategoryId(in.readString());
        realmSet$producingCountry(in.readString());
        realmSet$producingCountryId(in.readString());
        realmSet$producingRegion(in.readString());
        realmSet$producingRegionId(in.readString());
        realmSet$producingSubregion(in.readString());
        realmSet$wineStyle(in.readString());
        realmSet$listDelistCode(in.readString());
        realmSet$stockTypeCode(in.readString());
        // Read as a primitive to match writeDouble; a null cannot occur because the field is
        // primitive.
        realmSet$alcoholPercentage(in.readDouble());
        realmSet$sugarContent(in.readString());
        realmSet$productSize(in.readString());
        realmSet$price(in.readString());
        // readValue returns Object, so the cast must name the same boxed type writeValue received;
        // a null written by writeValue comes back as null here.
        realmSet$kosher((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$stockType(in.readString());
        realmSet$limitedTimeOffer((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$ltoExpiration(in.readString());
        realmSet$ltoRegularPrice(in.readString());
        realmSet$ltoSavings(in.readString());
        realmSet$isDiscontinued((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$isLimited((Boolean) in.readValue(Boolean.class.getClassLoader()));
        // In this constructor productQuantity is not preset, so its value comes only from the
        // parcel and may be null, unlike the 0 given by the no-argument constructor.
        realmSet$productQuantity((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$producer(in.readString());
        realmSet$sweetnessDescriptor(in.readString());
        realmSet$tastingNotes(in.readString());
        realmSet$pairings(in.readString());
        realmSet$sellingPackage(in.readString());
        realmSet$releaseDate(in.readString());
        realmSet$vqa((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$wineDortetro(in.readString());
        realmSet$quantity((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$bottleDepositPrice(in.readString());
        realmSet$onlineProductQuantity((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$availability((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$uomNumber((Integer) in.readValue(Integer.class.getClassLoader()));
        // This replaces the false set above; if edit was null when written, it becomes null here.
        realmSet$edit((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$priceUpdated((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$quantityUpdated((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$filledBy((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$maxCartQuantity((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$nextDayDeliveryEligible((Boolean) in.readValue(Boolean.class.getClassLoader()));
        // Last read, matching the final writeInt. A written 12 comes back as Integer 12; a null
        // that was written as 0 comes back as 0, not null.
        realmSet$numberOfReviews(in.readInt());
    }

    /**
     * Returns 0 because nothing this class writes is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fifty-six fields in a fixed order the Parcel constructor reads back positionally.
     * Strings use writeString, which can carry null; boxed Boolean and Integer values use
     * writeValue, which tags the type and can carry null; the double uses writeDouble. flags is
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is fetched through its realmGet$ accessor, so a proxy override is used where
        // present.
        dest.writeString(realmGet$itemNumber());
        dest.writeString(realmGet$itemName());
        dest.writeString(realmGet$productUrl());
        dest.writeString(realmGet$imageUrl());
        dest.writeString(realmGet$imageUrlThumb());
        dest.writeString(realmGet$upcNumber());
        dest.writeString(realmGet$sccNumber());
        dest.writeString(realmGet$liquorType());
        dest.writeString(realmGet$liquorTypeId());
        dest.writeString(realmGet$categoryName());
        dest.writeString(realmGet$categoryId());
        dest.writeString(realmGet$subCategoryName());
        dest.writeString(realmGet$subCategoryId());
        dest.writeString(realmGet$subSubCategoryName());
        dest.writeString(realmGet$subSubCategoryId());
        dest.writeString(realmGet$producingCountry());
        dest.writeString(realmGet$producingCountryId());
        dest.writeString(realmGet$producingRegion());
        dest.writeString(realmGet$producingRegionId());
        dest.writeString(realmGet$producingSubregion());
        dest.writeString(realmGet$wineStyle());
        dest.writeString(realmGet$listDelistCode());
        dest.writeString(realmGet$stockTypeCode());
        // Paired with readDouble in the constructor; swapping either for writeValue/readValue
        // would break the layout.
        dest.writeDouble(realmGet$alcoholPercentage());
        dest.writeString(realmGet$sugarContent());
        dest.writeString(realmGet$productSize());
        dest.writeString(realmGet$price());
        // writeValue is needed for nullable booleans because Parcel's primitive writers cannot
        // encode null; the constructor's readValue casts the result back to Boolean.
        dest.writeValue(realmGet$kosher());
        dest.writeString(realmGet$stockType());
        dest.writeValue(realmGet$limitedTimeOffer());
        dest.writeString(realmGet$ltoExpiration());
        dest.writeString(realmGet$ltoRegularPrice());
        dest.writeString(realmGet$ltoSavings());
        dest.writeValue(realmGet$isDiscontinued());
        dest.writeValue(realmGet$isLimited());
        // productQuantity sits between isLimited and producer in the stream; its position, not its
        // declaration, is what the reader depends on.
        dest.writeValue(realmGet$productQuantity());
        dest.writeString(realmGet$producer());
        dest.writeString(realmGet$sweetnessDescriptor());
        dest.writeString(realmGet$tastingNotes());
        dest.writeString(realmGet$pairings());
        dest.writeString(realmGet$sellingPackage());
        dest.writeString(realmGet$releaseDate());
        dest.writeValue(realmGet$vqa());
        dest.writeString(realmGet$wineDortetro());
        dest.writeValue(realmGet$quantity());
        dest.writeString(realmGet$bottleDepositPrice());
        dest.writeValue(realmGet$onlineProductQuantity());
        dest.writeValue(realmGet$availability());
        dest.writeValue(realmGet$uomNumber());
        dest.writeValue(realmGet$edit());
        dest.writeValue(realmGet$priceUpdated());
        dest.writeValue(realmGet$quantityUpdated());
        dest.writeValue(realmGet$filledBy());
        dest.writeValue(realmGet$maxCartQuantity());
        dest.writeValue(realmGet$nextDayDeliveryEligible());
        // This is the final entry, written with writeInt. A null realmGet$numberOfReviews() is
        // written as 0; otherwise it is unboxed to a primitive int at this point.
        dest.writeInt(realmGet$numberOfReviews() != null ? realmGet$numberOfReviews() : 0);
    }

    /**
     * Public getters route through realmGet$ instead of reading the field, so a subclass that
     * overrides the accessor supplies the value.
     */
    public String getItemNumber() {
        return realmGet$itemNumber();
    }

    public String getCategoryName() {
        return realmGet$categoryName();
    }

    /**
     * Returns the stored text unchanged, which may be null.
     */
    public String getPrice() {
        return realmGet$price();
    }


    /**
     * Boxed, so callers must null-check before unboxing; a fresh no-argument instance returns null
     * here.
     */
    public Integer getQuantity() {
        return realmGet$quantity();
    }

    /**
     * The realmGet$ methods below satisfy the proxy interface and simply return the backing field;
     * a proxy subclass can override them, which is why other code reads through them.
     */
    @Override
    public double realmGet$alcoholPercentage() {
        return alcoholPercentage;
    }

    @Override
    public Integer realmGet$availability() {
        return availability;
    }

    @Override
    public String realmGet$bottleDepositPrice() {
        return bottleDepositPrice;
    }

    @Override
    public String realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public String realmGet$categoryName() {
        return categoryName;
    }

    @Override
    public Boolean realmGet$edit() {
        return edit;
    }

    @Override
    public Integer realmGet$filledBy() {
        return filledBy;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$imageUrlThumb() {
        return imageUrlThumb;
    }

    @Override
    public Boolean realmGet$isDiscontinued() {
        return isDiscontinued;
    }

    @Override
    public Boolean realmGet$isLimited() {
        return isLimited;
    }

    @Override
    public String realmGet$itemName() {
        return itemName;
    }

    @Override
    public String realmGet$itemNumber() {
        return itemNumber;
    }

    @Override
    public Boolean realmGet$kosher() {
        return kosher;
    }

    @Override
    public Boolean realmGet$limitedTimeOffer() {
        return limitedTimeOffer;
    }

    @Override
    public String realmGet$liquorType() {
        return liquorType;
    }

    @Override
    public String realmGet$liquorTypeId() {
        return liquorTypeId;
    }

    @Override
    public String realmGet$listDelistCode() {
        return listDelistCode;
    }

    @Override
    public String realmGet$ltoExpiration() {
        return ltoExpiration;
    }

    @Override
    public String realmGet$ltoRegularPrice() {
        return ltoRegularPrice;
    }

    @Override
    public String realmGet$ltoSavings() {
        return ltoSavings;
    }

    @Override
    public Integer realmGet$maxCartQuantity() {
        return maxCartQuantity;
    }

    @Override
    public Boolean realmGet$nextDayDeliveryEligible() {
        return nextDayDeliveryEligible;
    }

    /**
     * Returns the boxed value, possibly null; writeToParcel calls this twice, once for the null
     * test and once to unbox.
     */
    @Override
    public Integer realmGet$numberOfReviews() {
        return numberOfReviews;
    }

    @Override
    public Integer realmGet$onlineProductQuantity() {
        return onlineProductQuantity;
    }

    @Override
    public String realmGet$pairings() {
        return pairings;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public Boolean realmGet$priceUpdated() {
        return priceUpdated;
    }

    @Override
    public String realmGet$producer() {
        return producer;
    }

    @Override
    public String realmGet$producingCountry() {
        return producingCountry;
    }

    @Override
    public String realmGet$producingCountryId() {
        return producingCountryId;
    }

    @Override
    public String realmGet$producingRegion() {
        return producingRegion;
    }

    @Override
    public String realmGet$producingRegionId() {
        return producingRegionId;
    }

    @Override
    public String realmGet$producingSubregion() {
        return producingSubregion;
    }

    /**
     * May return 0 on a blank instance or null after unparcelling a null.
     */
    @Override
    public Integer realmGet$productQuantity() {
        return productQuantity;
    }

    @Override
    public String realmGet$productSize() {
        return productSize;
    }

    @Override
    public String realmGet$productUrl() {
        return productUrl;
    }

    /**
     * Null unless something has set it; neither constructor gives quantity a non-null default.
     */
    @Override
    public Integer realmGet$quantity() {
        return quantity;
    }

    @Override
    public Boolean realmGet$quantityUpdated() {
        return quantityUpdated;
    }

    @Override
    public String realmGet$releaseDate() {
        return releaseDate;
    }

    @Override
    public String realmGet$sccNumber() {
        return sccNumber;
    }

    @Override
    public String realmGet$sellingPackage() {
        return sellingPackage;
    }

    @Override
    public String realmGet$stockType() {
        return stockType;
    }

    @Override
    public String realmGet$stockTypeCode() {
        return stockTypeCode;
    }

    @Override
    public String realmGet$subCategoryId() {
        return subCategoryId;
    }

    @Override
    public String realmGet$subCategoryName() {
        return subCategoryName;
    }

    @Override
    public String realmGet$subSubCategoryId() {
        return subSubCategoryId;
    }

    @Override
    public String realmGet$subSubCategoryName() {
        return subSubCategoryName;
    }

    @Override
    public String realmGet$sugarContent() {
        return sugarContent;
    }

    @Override
    public String realmGet$sweetnessDescriptor() {
        return sweetnessDescriptor;
    }

    @Override
    public String realmGet$tastingNotes() {
        return tastingNotes;
    }

    @Override
    public Integer realmGet$uomNumber() {
        return uomNumber;
    }

    @Override
    public String realmGet$upcNumber() {
        return upcNumber;
    }

    @Override
    public Boolean realmGet$vqa() {
        return vqa;
    }

    @Override
    public String realmGet$wineStyle() {
        return wineStyle;
    }

    @Override
    public String realmGet$wineDortetro() {
        return wineDortetro;
    }

    /**
     * The realmSet$ methods below assign the value with no validation, so nulls, negatives and
     * empty strings are stored as given; constructors and the parcel reader depend on these
     * setters for every assignment.
     */
    @Override
    public void realmSet$alcoholPercentage(double value) {
        alcoholPercentage = value;
    }

    @Override
    public void realmSet$availability(Integer value) {
        availability = value;
    }

    @Override
    public void realmSet$bottleDepositPrice(String value) {
        bottleDepositPrice = value;
    }

    @Override
    public void realmSet$categoryId(String value) {
        categoryId = value;
    }

    @Override
    public void realmSet$categoryName(String value) {
        categoryName = value;
    }

    /**
     * Accepts null even though both constructors start edit at false.
     */
    @Override
    public void realmSet$edit(Boolean value) {
        edit = value;
    }

    @Override
    public void realmSet$filledBy(Integer value) {
        filledBy = value;
    }

    @Override
    public void realmSet$imageUrl(String value) {
        imageUrl = value;
    }

    @Override
    public void realmSet$imageUrlThumb(String value) {
        imageUrlThumb = value;
    }

    @Override
    public void realmSet$isDiscontinued(Boolean value) {
        isDiscontinued = value;
    }

    @Override
    public void realmSet$isLimited(Boolean value) {
        isLimited = value;
    }

    @Override
    public void realmSet$itemName(String value) {
        itemName = value;
    }

    @Override
    public void realmSet$itemNumber(String value) {
        itemNumber = value;
    }

    @Override
    public void realmSet$kosher(Boolean value) {
        kosher = value;
    }

    @Override
    public void realmSet$limitedTimeOffer(Boolean value) {
        limitedTimeOffer = value;
    }

    @Override
    public void realmSet$liquorType(String value) {
        liquorType = value;
    }

    @Override
    public void realmSet$liquorTypeId(String value) {
        liquorTypeId = value;
    }

    @Override
    public void realmSet$listDelistCode(String value) {
        listDelistCode = value;
    }

    @Override
    public void realmSet$ltoExpiration(String value) {
        ltoExpiration = value;
    }

    @Override
    public void realmSet$ltoRegularPrice(String value) {
        ltoRegularPrice = value;
    }

    @Override
    public void realmSet$ltoSavings(String value) {
        ltoSavings = value;
    }

    @Override
    public void realmSet$maxCartQuantity(Integer value) {
        maxCartQuantity = value;
    }

    @Override
    public void realmSet$nextDayDeliveryEligible(Boolean value) {
        nextDayDeliveryEligible = value;
    }

    /**
     * Takes a boxed Integer, so it can store null even though the parcel writes this field as a
     * primitive.
     */
    @Override
    public void realmSet$numberOfReviews(Integer value) {
        numberOfReviews = value;
    }

    @Override
    public void realmSet$onlineProductQuantity(Integer value) {
        onlineProductQuantity = value;
    }

    @Override
    public void realmSet$pairings(String value) {
        pairings = value;
    }

    @Override
    public void realmSet$price(String value) {
        price = value;
    }

    @Override
    public void realmSet$priceUpdated(Boolean value) {
        priceUpdated = value;
    }

    @Override
    public void realmSet$producer(String value) {
        producer = value;
    }

    @Override
    public void realmSet$producingCountry(String value) {
        producingCountry = value;
    }

    @Override
    public void realmSet$producingCountryId(String value) {
        producingCountryId = value;
    }

    @Override
    public void realmSet$producingRegion(String value) {
        producingRegion = value;
    }

    @Override
    public void realmSet$producingRegionId(String value) {
        producingRegionId = value;
    }

    @Override
    public void realmSet$producingSubregion(String value) {
        producingSubregion = value;
    }

    /**
     * No range check: zero or negative quantities are stored as given.
     */
    @Override
    public void realmSet$productQuantity(Integer value) {
        productQuantity = value;
    }

    @Override
    public void realmSet$productSize(String value) {
        productSize = value;
    }

    @Override
    public void realmSet$productUrl(String value) {
        productUrl = value;
    }

    @Override
    public void realmSet$quantity(Integer value) {
        quantity = value;
    }

    @Override
    public void realmSet$quantityUpdated(Boolean value) {
        quantityUpdated = value;
    }

    @Override
    public void realmSet$releaseDate(String value) {
        releaseDate = value;
    }

    @Override
    public void realmSet$sccNumber(String value) {
        sccNumber = value;
    }

    @Override
    public void realmSet$sellingPackage(String value) {
        sellingPackage = value;
    }

    @Override
    public void realmSet$stockType(String value) {
        stockType = value;
    }

    @Override
    public void realmSet$stockTypeCode(String value) {
        stockTypeCode = value;
    }

    @Override
    public void realmSet$subCategoryId(String value) {
        subCategoryId = value;
    }

    @Override
    public void realmSet$subCategoryName(String value) {
        subCategoryName = value;
    }

    @Override
    public void realmSet$subSubCategoryId(String value) {
        subSubCategoryId = value;
    }

    @Override
    public void realmSet$subSubCategoryName(String value) {
        subSubCategoryName = value;
    }

    @Override
    public void realmSet$sugarContent(String value) {
        sugarContent = value;
    }

    @Override
    public void realmSet$sweetnessDescriptor(String value) {
        sweetnessDescriptor = value;
    }

    @Override
    public void realmSet$tastingNotes(String value) {
        tastingNotes = value;
    }

    @Override
    public void realmSet$uomNumber(Integer value) {
        uomNumber = value;
    }

    @Override
    public void realmSet$upcNumber(String value) {
        upcNumber = value;
    }

    @Override
    public void realmSet$vqa(Boolean value) {
        vqa = value;
    }

    @Override
    public void realmSet$wineStyle(String value) {
        wineStyle = value;
    }

    /**
     * Last setter in the accessor set; like the rest it only assigns the backing field.
     */
    @Override
    public void realmSet$wineDortetro(String value) {
        wineDortetro = value;
    }
}
