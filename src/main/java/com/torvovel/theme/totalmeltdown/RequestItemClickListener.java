/*
 * Toggles an app's request selection when its list row is tapped. It keeps the AppItem, the row's
 * checkbox, the card colour and the flip ViewSwitcher in step.
 */
package com.torvovel.theme.totalmeltdown;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.torvovel.theme.totalmeltdown.model.AppItem;

class RequestItemClickListener implements AdapterView.OnItemClickListener {
	final RequestActivity activity;

	RequestItemClickListener(RequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppItem app = (AppItem) parent.getItemAtPosition(position);
		CheckBox selectCB = (CheckBox) view.findViewById(R.id.CBappSelect);
		ViewSwitcher switcher = (ViewSwitcher) view.findViewById(R.id.viewSwitcherChecked);
		LinearLayout cardFront = (LinearLayout) view.findViewById(R.id.card_bg);
		Animation animRequest = AnimationUtils.loadAnimation(RequestActivity.context, R.anim.request_flip_in_half_1);
		Animation animRequest2 = AnimationUtils.loadAnimation(RequestActivity.context, R.anim.request_flip_in_half_2);
		// The checkbox state decides: its new value is copied into the AppItem, which
		// RequestEmailThread later reads to pick apps.
		selectCB.toggle();
		app.setSelected(selectCB.isChecked());
		switcher.setInAnimation(animRequest);
		switcher.setOutAnimation(animRequest2);
		if (app.isSelected()) {
			// The colour resource is read as text and parsed with Color.parseColor on every click.
			cardFront.setBackgroundColor(Color.parseColor(this.activity.getString(R.color.request_card_pressed)));
			// Child 0 is the unchecked face and child 1 the checked face. The index check keeps a
			// row that already shows the right face from flipping again.
			if (switcher.getDisplayedChild() == 0) {
				switcher.showNext();
			}
		} else {
			cardFront.setBackgroundColor(Color.parseColor(this.activity.getString(R.color.request_card_unpressed)));
			if (switcher.getDisplayedChild() == 1) {
				switcher.showPrevious();
			}
		}
	}
}
