/*
 * Shows the product search list as a mix of section headers, an UPC_CTA row and lookahead or
 * popular keyword rows. Each ProductSearchItem carries an ItemType whose ordinal doubles as the
 * RecyclerView view type. onCreateViewHolder picks layout and holder from that ordinal, and
 * onBindViewHolder casts the item's value to the matching HeaderItem or LookaheadItem. Every
 * holder gets the adapter's single Listener at bind time, so a null listener turns all row taps,
 * removals and header edits into no-ops.
 */
package com.dalnotra.lcbo.products.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnotra.api.swagger.models.LookaheadResult;
import com.dalnotra.lcbo.R;

import java.util.ArrayList;
import java.util.List;

import productsearch.HeaderItem;
import productsearch.ItemType;
import productsearch.LookaheadItem;
import productsearch.ProductSearchItem;

public class ProductSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Callbacks the holders invoke; the adapter stores one and hands it to every holder it binds.
	 */
	interface Listener {
		void onLookaheadClicked(LookaheadResult result);

		void onRecentKeywordRemoved(LookaheadResult result);

		void onUpcCtaClicked();

		void onHeaderEditClicked(String title);
	}

	/**
	 * setItems keeps the caller's list reference, not a copy, so a caller that mutates it must
	 * notify the adapter itself.
	 */
	private List<ProductSearchItem<?>> items = new ArrayList<>();
	private Listener listener;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View types are ItemType ordinals, the same numbers getItemViewType returns, so both
		// sides agree as long as they use the same enum.
		if (viewType == ItemType.HEADER.ordinal()) {
			View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_search_header, parent, false);
			return new HeaderViewHolder(root);
		} else if (viewType == ItemType.UPC_CTA.ordinal()) {
			View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_search_upc_cta, parent, false);
			return new UpcCtaViewHolder(root);
		} else if (viewType == ItemType.LOOKAHEAD_ITEM.ordinal() || viewType == ItemType.POPULAR_ITEM.ordinal()) {
			// lookahead and popular look the same
			View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_search_lookahead_result, parent, false);
			return new LookAheadViewHolder(root);
		} else {
			// Any ItemType without a branch here fails at creation instead of getting an unrelated
			// holder.
			throw new IllegalStateException("Unknown view type in ProductSearchAdapter");
		}
	}

	public void setItems(List<ProductSearchItem<?>> items) {
		this.items = items;
		// Full refresh with no diffing: every visible row is rebound.
		notifyDataSetChanged();
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		// Guards a null list passed to setItems; RecyclerView then asks for no positions, so
		// getItemViewType and onBindViewHolder are never reached with a null list.
		return items != null ? items.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).type.ordinal();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int type = getItemViewType(position);

		if (type == ItemType.HEADER.ordinal()) {
			// The item is stored on the holder so onEditButtonClick can update its editing flag;
			// the title is a string resource id resolved with the row's context.
			HeaderItem headerItem = (HeaderItem) items.get(position).value;
			HeaderViewHolder header = (HeaderViewHolder) holder;
			header.setItem(headerItem);
			header.setHeaderText(header.headerTextView.getContext().getString(headerItem.getTitleResId()));
			header.setEditVisible(headerItem.isEditVisible());
			header.setListener(listener);
		} else if (type == ItemType.UPC_CTA.ordinal()) {
			// This row carries no data; it only needs the listener.
			UpcCtaViewHolder upcHolder = (UpcCtaViewHolder) holder;
			upcHolder.setListener(listener);
		}

		if (type == ItemType.LOOKAHEAD_ITEM.ordinal() || type == ItemType.POPULAR_ITEM.ordinal()) {
			// Lookahead and popular items both carry a LookaheadItem and share the holder chosen
			// in onCreateViewHolder.
			LookaheadItem lookaheadItem = (LookaheadItem) items.get(position).value;
			LookAheadViewHolder lookAheadHolder = (LookAheadViewHolder) holder;
			lookAheadHolder.bind(lookaheadItem.getResult());
			// Set on every bind because holders are reused across rows with different close
			// settings.
			lookAheadHolder.setCloseVisible(lookaheadItem.isCloseVisible());
			lookAheadHolder.setListener(listener);
		}
	}

	/**
	 * Header row that flips its edit button between the edit and done labels and records the state
	 * on its HeaderItem.
	 */
	public static class HeaderViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.product_search_header_text_view)
		TextView headerTextView;

		@BindView(R.id.product_search_edit_button)
		Button editButton;

		ProductSearchAdapter.Listener listener;
		HeaderItem item;

		HeaderViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		void setEditVisible(boolean show) {
			// GONE frees the button's space for the header text.
			editButton.setVisibility(show ? View.VISIBLE : View.GONE);
		}

		void setItem(HeaderItem item) {
			this.item = item;
		}

		void setHeaderText(String text) {
			headerTextView.setText(text);
		}

		void setListener(ProductSearchAdapter.Listener listener) {
			this.listener = listener;
		}

		@OnClick
		public void onEditButtonClick() {
			// With no listener the tap is ignored entirely, the label toggle included.
			if (listener != null) {
				Context context = headerTextView.getContext();
				listener.onHeaderEditClicked(headerTextView.getText().toString());
				// The state comes from the visible label: if it reads the edit label, editing
				// becomes true and the label changes to done; any other label sets editing to
				// false and restores the edit label.
				boolean editing = context.getString(R.string.edit_button_label).equals(editButton.getText().toString());
				item.setEditing(editing);
				editButton.setText(editing ? R.string.done_button_label : R.string.edit_button_label);
			}
		}
	}

	/**
	 * The whole row is the click target; there are no child views to bind.
	 */
	public static class UpcCtaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		ProductSearchAdapter.Listener listener;

		UpcCtaViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
		}

		void setListener(ProductSearchAdapter.Listener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onUpcCtaClicked();
			}
		}
	}

	/**
	 * A row tap reports the bound result as chosen, and the close button reports it as removed;
	 * both use the result from the latest bind, which changes as the holder is recycled.
	 */
	public static class LookAheadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@BindView(R.id.product_search_lookahead_text_view)
		TextView lookaheadTextView;

		@BindView(R.id.product_search_close_button)
		ImageButton closeButton;

		LookaheadResult result;
		Listener listener;

		LookAheadViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(this);
		}

		void setCloseVisible(boolean show) {
			closeButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE); // INVISIBLE: layout spaces unchanged
		}

		void bind(LookaheadResult result) {
			// Kept for the click handlers, which report this exact object.
			this.result = result;
			lookaheadTextView.setText(result.getName());
		}

		void setListener(Listener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onLookaheadClicked(result);
			}
		}

		@OnClick
		public void onCloseClick() {
			if (listener != null) {
				listener.onRecentKeywordRemoved(result);
			}
		}
	}
}
