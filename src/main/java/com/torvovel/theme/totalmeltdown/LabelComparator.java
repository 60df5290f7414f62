/*
 * Orders AppItem objects by label, using a collator for the default locale at tertiary strength.
 * Ordering therefore follows the locale's rules rather than raw character codes, and case and
 * accent differences still count.
 */
package com.torvovel.theme.totalmeltdown;

import com.torvovel.theme.totalmeltdown.model.AppItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class LabelComparator implements Comparator {
	final RequestActivity activity;

	LabelComparator(RequestActivity activity) {
		this.activity = activity;
	}

	public int compareLabels(AppItem first, AppItem second) {
		Collator collator = Collator.getInstance(Locale.getDefault());
		collator.setStrength(Collator.TERTIARY);
		return collator.compare(first.getLabel(), second.getLabel());
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Both arguments are cast without checks, so an element that is not an AppItem throws
		// ClassCastException.
		return this.compareLabels((AppItem) lhs, (AppItem) rhs);
	}
}
