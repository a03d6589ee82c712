/*
 * Binds each product card on the home page: cover images, name, province and class type, prices,
 * badges, and a horizontal strip of up to four teacher avatars. The constructor's type changes
 * only the corner rounding and the name indent. The cover source decides whether one image or
 * three layered images are loaded. Each bind builds a fresh nested teacher adapter for the row's
 * RecyclerView, and tapping an avatar opens TeacherInfoActivity for that teacher.
 */
package com.talririo.bg.ui.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.HomePageDataBean;
import com.talririo.bg.ui.teacher.TeacherInfoActivity;
import com.talririo.bg.util.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 * 套餐
 * 其他
 * 老师习惯
 */
public class HomeGoodsAdapter extends BaseQuickAdapter<HomePageDataBean.Data.ShowData, BaseViewHolder> {
	/**
	 * Layout variant from the three-argument constructor, 0 by default. convert checks only the
	 * values 2 and 3.
	 */
	private int mType = 0;

	public HomeGoodsAdapter(int layoutResId, @Nullable List<HomePageDataBean.Data.ShowData> data) {
		super(layoutResId, data);
	}

	public HomeGoodsAdapter(int layoutResId, @Nullable List<HomePageDataBean.Data.ShowData> data, int type) {
		super(layoutResId, data);
		this.mType = type;
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, final HomePageDataBean.Data.ShowData item) {
		// Built fresh on each bind, so the nested strip holds at most the first four teachers of
		// this item.
		final List<HomePageDataBean.Data.ShowData.TeacherList> teacherList = new ArrayList<>();

		YLCircleImageView ivBg = helper.getView(R.id.iv_goods_image_bg);
		YLCircleImageView ivContext = helper.getView(R.id.iv_goods_image_context);
		YLCircleImageView ivText = helper.getView(R.id.iv_goods_image_text);
		// Type 3 rounds only the top corners, by 5dp, on all three layered images. Every other
		// type rounds all four corners.
		if (mType == 3) {
			ivBg.setTopLeftRadius(SizeUtils.dp2px(5));
			ivBg.setTopRightRadius(SizeUtils.dp2px(5));
			ivBg.setBottomLeftRadius(SizeUtils.dp2px(0));
			ivBg.setBottomRightRadius(SizeUtils.dp2px(0));

			ivContext.setTopLeftRadius(SizeUtils.dp2px(5));
			ivContext.setTopRightRadius(SizeUtils.dp2px(5));
			ivContext.setBottomLeftRadius(SizeUtils.dp2px(0));
			ivContext.setBottomRightRadius(SizeUtils.dp2px(0));

			ivText.setTopLeftRadius(SizeUtils.dp2px(5));
			ivText.setTopRightRadius(SizeUtils.dp2px(5));
			ivText.setBottomLeftRadius(SizeUtils.dp2px(0));
			ivText.setBottomRightRadius(SizeUtils.dp2px(0));
		} else {
			ivBg.setRadius(SizeUtils.dp2px(5));
			ivContext.setRadius(SizeUtils.dp2px(5));
			ivText.setRadius(SizeUtils.dp2px(5));
		}

		RequestOptions options = new RequestOptions()
				.error(R.drawable.shape_bg_translucent_dp05)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		// An empty cover source, or "1", loads the single main image and hides the two overlay
		// views. Any other value loads the background, content and text images into the three
		// layers and shows them.
		if (StringUtils.isEmpty(item.getCoverSource())) {
			Glide.with(mContext).load(item.getImage()).apply(options).into(ivBg);
			ivContext.setVisibility(View.GONE);
			ivText.setVisibility(View.GONE);
		} else {
			if (item.getCoverSource().equals("1")) {
				Glide.with(mContext).load(item.getImage()).apply(options).into(ivBg);
				ivContext.setVisibility(View.GONE);
				ivText.setVisibility(View.GONE);
			} else {
				Glide.with(mContext).load(item.getBackgroundImg()).apply(options).into(ivBg);
				Glide.with(mContext).load(item.getContextImg()).apply(options).into(ivContext);
				Glide.with(mContext).load(item.getTextImg()).apply(options).into(ivText);
				ivContext.setVisibility(View.VISIBLE);
				ivText.setVisibility(View.VISIBLE);
			}
		}


		TextView mTvMore = helper.getView(R.id.tv_more);
		TextView mTvReducedPrice = helper.getView(R.id.tv_reduced_price);
		TextView mTvMarketPrice = helper.getView(R.id.tv_market_price);
		TextView name = helper.getView(R.id.tv_name);
		if (mType == 2) {
			// Type 2 prepends five full-width spaces (U+3000) to the name, indenting its first
			// line.
			name.setText("\u3000\u3000\u3000\u3000\u3000" + item.getName());
		} else {
			name.setText(item.getName());
		}
		// The market price gets a ¥ sign, and the line after sets it to draw struck through.
		helper.setText(R.id.tv_province_name, item.getProvinceName())
				.setText(R.id.tv_special_name, item.getSpecialName())
				.setText(R.id.tv_reduced_price, "" + item.getReducedPrice())
				.setText(R.id.tv_market_price, "\u00a5" + item.getMarketPrice());

		mTvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		// The plain reduced-price text set above is replaced here by the styled text from
		// BaseUtils.changePriceSize.
		mTvReducedPrice.setText(BaseUtils.changePriceSize("" + item.getReducedPrice()));


		if (item.isIntegral()) {
			helper.setVisible(R.id.iv_points_deduction, true);
		} else {
			helper.setVisible(R.id.iv_points_deduction, false);
		}

		if (item.getHasLive() == 1) {
			helper.setVisible(R.id.iv_has_live, true);
		} else {
			helper.setVisible(R.id.iv_has_live, false);
		}

		// A reduced price of 0 hides both prices but keeps their space (INVISIBLE). Otherwise the
		// market price appears only when it is above 0 and above the reduced price. A reduced
		// price of 99 with a market price of 199 shows both; a market price of 99 hides the market
		// price.
		if (item.getReducedPrice() == 0) {
			mTvReducedPrice.setVisibility(View.INVISIBLE);
			mTvMarketPrice.setVisibility(View.INVISIBLE);
		} else {
			mTvReducedPrice.setVisibility(View.VISIBLE);
			if (item.getMarketPrice() > 0 && item.getMarketPrice() > item.getReducedPrice()) {
				mTvMarketPrice.setVisibility(View.VISIBLE);
			} else {
				mTvMarketPrice.setVisibility(View.INVISIBLE);
			}
		}

		// More than four teachers shows the "more" view and keeps indices 0 to 3; four or fewer
		// are all shown. With six teachers, the strip gets the first four.
		if (item.getTeacherList().size() > 4) {
			mTvMore.setVisibility(View.VISIBLE);
			teacherList.add(item.getTeacherList().get(0));
			teacherList.add(item.getTeacherList().get(1));
			teacherList.add(item.getTeacherList().get(2));
			teacherList.add(item.getTeacherList().get(3));
		} else {
			teacherList.addAll(item.getTeacherList());
			mTvMore.setVisibility(View.GONE);
		}
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
		mRecyclerView.setLayoutManager(layoutManager);
		HomeGoodsTeacherAdapter homeGoodsTeacherAdapter = new HomeGoodsTeacherAdapter(R.layout.item_home_goods_teacher, teacherList);
		mRecyclerView.setAdapter(homeGoodsTeacherAdapter);
		homeGoodsTeacherAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				//点击老师头像
				Intent intent = new Intent(mContext, TeacherInfoActivity.class);
				// The tapped position indexes the item's full teacher list. Because the strip
				// holds that list's first entries in the same order, position 2 opens the third
				// teacher in both lists.
				intent.putExtra("teacherId", item.getTeacherList().get(position).getTeacherId());
				mContext.startActivity(intent);
			}
		});
	}
}
