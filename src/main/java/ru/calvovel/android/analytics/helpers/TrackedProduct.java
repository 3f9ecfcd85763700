/*
 * Holds one purchasable item's analytics data, filled through chained setters, and converts it
 * into a Google Analytics ecommerce Product.
 */
package ru.calvovel.android.analytics.helpers;

import com.google.android.gms.analytics.ecommerce.Product;

import ru.calvovel.android.analytics.models.PurchaseContentType;

public class TrackedProduct {
	public static final int DEFAULT_POSITION = -1;
	public final long hubId;
	public PurchaseContentType contentType;
	public double discount;
	public String name;
	public double price;
	/**
	 * -1 means no list position, and getAnalyticsProduct then leaves the position unset.
	 */
	public int position = -1;
	/**
	 * Stored for callers; getAnalyticsProduct does not read it.
	 */
	public double rawPrice;

	public TrackedProduct(long hubId) {
		this.hubId = hubId;
	}

	public Product getAnalyticsProduct() {
		// The id is the hub id as text and the category is the content-type enum name, so
		// setContentType must run first or name() is called on null. The discount and price
		// metrics are cast to int, which truncates 99.9 to 99.
		Product product = new Product().setId(String.valueOf(getHubId()))
				.setName(getName())
				.setCategory(getPurchaseContentType().name())
				.setQuantity(1)
				.setPrice(getPrice())
				.setCustomMetric(-1, (int) getDiscount())
				.setCustomMetric(-1, (int) getPrice());

		if (getPosition() != DEFAULT_POSITION) {
			product.setPosition(getPosition());
		}

		return product;
	}

	public double getDiscount() {
		return discount;
	}

	public long getHubId() {
		return hubId;
	}

	public String getName() {
		return name;
	}

	public int getPosition() {
		return position;
	}

	public double getPrice() {
		return price;
	}

	public PurchaseContentType getPurchaseContentType() {
		return contentType;
	}

	public double getRawPrice() {
		return rawPrice;
	}

	/**
	 * true selects TEXT, false selects AUDIO.
	 */
	public TrackedProduct setContentType(boolean isText) {
		contentType = isText ? PurchaseContentType.TEXT : PurchaseContentType.AUDIO;
		return this;
	}

	public TrackedProduct setDiscount(double discount) {
		this.discount = discount;
		return this;
	}

	public TrackedProduct setName(String name) {
		this.name = name;
		return this;
	}

	public TrackedProduct setPosition(int position) {
		this.position = position;
		return this;
	}

	public TrackedProduct setPrice(double price) {
		this.price = price;
		return this;
	}

	public TrackedProduct setRawPrice(double rawPrice) {
		this.rawPrice = rawPrice;
		return this;
	}
}
