/*
 * Read-only job-opportunity detail screen. It fills its labels from string extras that the
 * launching screen places in the intent, and its back button closes it with a cancelled result.
 */
package com.dranoto.student_class.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;

public class Hh13005_JobChanceDetailActivity extends BaseActivity{
	
	@Bind(R.id.text_top_title)TextView topTitleView;		
	@Bind(R.id.company_name)TextView companyNameView;
	@Bind(R.id.company_nature)TextView companyNatureView;
	@Bind(R.id.work_address)TextView workAddressView;
	@Bind(R.id.sex_need)TextView sexNeedView;
	@Bind(R.id.position)TextView positionView;
	@Bind(R.id.salary)TextView salaryView;
	@Bind(R.id.contact)TextView contactView;
	@Bind(R.id.contact_tel)TextView contactTelView;
	@Bind(R.id.email)TextView emailView;
	@Bind(R.id.own_introduce)TextView ownIntroduceView;
	@Bind(R.id.conservation)ImageView conservationImageView;
	String id;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The extras are read before super.onCreate, but the bound view fields are only touched
		// after super.onCreate returns. A missing extras bundle would fail at the first
		// bundle.getString call.
		Bundle bundle = getIntent().getExtras();
		
		super.onCreate(savedInstanceState);				
		// The conservation image is hidden unconditionally on this screen.
		conservationImageView.setVisibility(View.GONE);
		// Each remaining extra is copied into its label as-is. A key that is absent yields a null
		// string.
		id = bundle.getString("id");
		topTitleView.setText("就业机会");
		companyNameView.setText(bundle.getString("company_name"));
		companyNatureView.setText(bundle.getString("company_nature"));
		workAddressView.setText(bundle.getString("work_address"));
		sexNeedView.setText(bundle.getString("sex_need"));
		positionView.setText(bundle.getString("position"));
		salaryView.setText(bundle.getString("salary"));
		contactView.setText(bundle.getString("contact"));
		contactTelView.setText(bundle.getString("contact_tel"));
		emailView.setText(bundle.getString("email"));
		ownIntroduceView.setText(bundle.getString("own_introduce"));
	}
	
	@OnClick(R.id.image_back)	
	public void back(View v) {
		// The screen reports RESULT_CANCELED on back, so the caller receives no data from it.
		setResult(RESULT_CANCELED);
		this.finish();
	}

	@Override
	public int getLayoutResource() {
		return R.layout.hh13005_activity_job_chance_detail;
	}
}
