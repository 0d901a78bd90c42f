/*
 * Builds a horizontal input row by inflating a layout into this LinearLayout and looking up an
 * EditText, a delete ImageButton, a left icon and a clear icon inside it. Most public methods
 * forward straight to one of those inner views. Styled attributes are read after the lookups and
 * set the hint, hint color, icon and whether typing may reveal the delete button. The class also
 * listens to its own EditText: text and focus changes decide whether the delete button shows, and
 * a click on that button empties the field before calling any listener the caller registered.
 */
package com.bm.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.tornenix.yixin.R;

public class EditTextPlus extends LinearLayout implements TextWatcher,View.OnClickListener,View.OnFocusChangeListener {
	private ImageView iconView;
	private EditText editText;
	private ImageButton deleteButton;
    private ImageView clearIconView;
	private View.OnClickListener deleteClickListener;
	/**
	 * Set only from the styled attributes. It gates the text-change path that shows or hides the
	 * delete button, but onFocusChange does not consult it.
	 */
	private boolean showDeleteButton;
	private LayoutInflater inflater;
    
	public EditTextPlus(Context context) {
		this(context, null);
	}
	
	public EditTextPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		initView(context, attrs);
		//设置背景
	    setBackgroundResource(2130838824);
	    
	}

	@SuppressLint("InflateParams")
	private void initView(Context context, AttributeSet attrs) {
		Debugger.verbose("inflate");
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		
		View view = inflater.inflate(2130903087, null);
		addView(view, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		editText = (EditText) view.findViewById(R.id.search_content);
		deleteButton = (ImageButton) view.findViewById(R.id.delete_search_btn);
		iconView = (ImageView) view.findViewById(R.id.search_icon);
        clearIconView = (ImageView)view.findViewById(R.id.clear_content);
		editText.addTextChangedListener(this);
		editText.setOnFocusChangeListener(this);
		deleteButton.setOnClickListener(this);
		// The delete button starts hidden, and only onTextChanged and onFocusChange make it
		// visible.
		deleteButton.setVisibility(View.GONE);
		// Attributes are applied only after the lookups above, because setHint and setIconResource
		// use the inner views. In the layout editor preview the styled attributes are skipped
		// entirely.
		if (!isInEditMode())
			applyAttributes(context, attrs);
	}
	
	private void applyAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.EditTextPlus);

		int indexCount = ta.getIndexCount();
		for (int i = 0; i < indexCount; i++) {
			int index = ta.getIndex(i);
			TypedValue tv = ta.peekValue(index);
			// Only indices 0, 2, 3 and 4 are handled, and any other index in the array falls
			// through the switch with no effect.
			switch (index) {
			//提示文字
			case 0:
				// A literal hint string is set as is. Any other value is read as a resource id,
				// and the fallback resource is used when it is not one.
				if(tv.type == TypedValue.TYPE_STRING){
					setHint(ta.getString(index));
				}else{
					setHint(ta.getResourceId(index, 2131099789));
				}
				break;
			//提示文字颜色
			case 4:
				setHintColor(ta.getColor(index, Color.parseColor("#cccccc")));
				break;
			//左边显示图标
			case 2:
				setIconResource(ta.getResourceId(index, 2130838813));
				break;
			//右边显示删除按钮
			case 3:
				showDeleteButton = ta.getBoolean(index,false);
				break;
			}
		}
		ta.recycle();
	}
	
	/**
	 * 提示文字颜色
	 * @param color 颜色值
	 */
	public void setHintColor(int color){
		editText.setHintTextColor(color);
	}
	
	/**
	 * 设置点击搜索监听事件
	 * @param listener 点击搜索监听事件
	 */
	public void setSearchListener(TextView.OnEditorActionListener listener){
		editText.setOnEditorActionListener(listener);
	}
	
	/**
	 * 设置是否单行输入
	 * @param isSingleLine 是否单行输入
	 */
	public void setSingleLine(boolean isSingleLine){
		editText.setSingleLine(isSingleLine);
	}
	
	public void setImeOptions(int imeOptions){
		editText.setImeOptions(imeOptions);
	}
	
	/**
	 * 设置是否密码显示形式
	 * @param isPassword 是否密码显示
	 */
	public void setPassword(boolean isPassword){
		if(isPassword)
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		else
			editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
	}
	
	/**
	 * 设置输入类型
	 * @param inputType 输入类型
	 */
	public void setInputType(int inputType){
		editText.setInputType(inputType);
	}
	
	/**
	 * 设置提示文字
	 * @param hint 提示文字
	 */
	public void setHint(String hint){
		editText.setHint(hint);
	}
	
	public Editable getText() {
		return this.editText.getText();
	}
	
	/**
	 * 设置提示文字
	 * @param resId 资源ID
	 */
	public void setHint(int resId){
		editText.setHint(resId);
	}

	/**
	 * Wraps the current hint in one AbsoluteSizeSpan over its whole length. The span is built with
	 * dip set to true, so the value is taken as density-independent pixels. It must run after the
	 * hint is set, it does nothing on an empty hint, and a later setHint discards the sizing.
	 * Example: hint "Search" with 14 gives a span from 0 to 6 at 14dp.
	 */
	public void setHintTextSize(int sp){
		CharSequence hint = editText.getHint();
		if (!TextUtils.isEmpty(hint)) {
			SpannableString ss = new SpannableString(hint);
			AbsoluteSizeSpan ass = new AbsoluteSizeSpan(sp, true);
			ss.setSpan(ass, 0, ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			editText.setHint(ss);
		}
	}


	public void setHintTextColor(int color){
		editText.setHintTextColor(color);
	}
	
	/**
	 * 设置文字
	 * @param text 文字
	 */
	public void setText(String text){
		editText.setText(text);
	}
	
	/**
	 * 设置文字
	 * @param resid 文字资源ID
	 */
	public void setText(int resid){
		editText.setText(resid);
	}
	
	/**
	 * 设置EditText布局大小
	 * @param width 布局宽
	 * @param height 布局高
	 */
	public void setEditTextLayoutParams(int width,int height){
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,height);
		editText.setLayoutParams(params);
	}

	public void setEditTextPadding(int left, int top, int right, int bottom) {
		editText.setPadding(left, top, right, bottom);
	}
	
	/**
	 * 设置EditText光标
	 * @param index 光标位置
	 */
	public void setSelection(int index){
		editText.setSelection(index);
	}
	
	/**
	 * 设置删除按钮背景
	 * @param resId 资源ID
	 */
	public void setDeleteButtonResource(int resId) {
		deleteButton.setBackgroundResource(resId);
	}
	
	/**
	 * 设置删除按钮背景
	 * @param drawable 资源drawable对象
	 */
	public void setDeleteButtonDrawable(Drawable drawable) {
		deleteButton.setBackgroundDrawable(drawable);
	}
	
	/**
	 * 设置图标背景
	 * @param resId 资源ID
	 */	
	public void setIconResource(int resId) {
		iconView.setBackgroundResource(resId);
	}
	
	/**
	 * 设置图标背景
	 * @param drawable 资源drawable对象
	 */	
	public void setIconDrawable(Drawable drawable) {
		iconView.setBackgroundDrawable(drawable);
	}
	
	/**
	 * 显示/隐藏图标
	 * @param visibility 图标显示类型
	 */
	public void setIconVisibility(int visibility){
		iconView.setVisibility(visibility);
	}
	
	/**
	 * 显示/隐藏删除按钮
	 * @param visibility 按钮显示类型
	 */
	public void setDeleteButtonVisibility(int visibility){
		deleteButton.setVisibility(visibility);
	}
	
	/**
	 * 重新设置图标布局大小
	 * @param width 宽
	 * @param height 高
	 */
	public void setIconLayoutSize(int width, int height) {
		// Reuses the icon's existing params when present, so any positioning rules they already
		// carry survive and only width and height change. A new params object is made only when
		// the icon has none.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
		if (lp == null) {
			lp = new RelativeLayout.LayoutParams(width, height);
		}else {
			lp.width = width;
			lp.height = height;
		}
		iconView.setLayoutParams(lp);
	}

    public void hideClearIcon(){
        if (clearIconView != null){
            clearIconView.setVisibility(View.GONE);
        }
    }

    public void showClearIcon(){
        if (clearIconView != null){
            clearIconView.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * 设置删除按钮监听事件
	 * @param deleteClickListener 删除按钮监听事件
	 */
	public void setDeleteOnClickListener(View.OnClickListener deleteClickListener){
		this.deleteClickListener = deleteClickListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_search_btn:
			// Clearing the text runs onTextChanged, which hides the delete button when
			// showDeleteButton is on.
			editText.setText("");
			if(deleteClickListener != null){
				// The inner EditText is put in the button's tag first, so the listener can reach
				// the field through v.getTag().
				v.setTag(editText);
				deleteClickListener.onClick(v);
			}
			break;
		}
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The else belongs to the inner length check. With showDeleteButton off nothing happens.
		// With it on, non-empty text shows the button only while the field has focus, and empty
		// text hides it whatever the focus.
		if(showDeleteButton)
		if(editText.getText().length()>0){
			if(editText.hasFocus()){
				deleteButton.setVisibility(View.VISIBLE);
			}
		}else{
			deleteButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus hides the delete button. Gaining focus shows it when text is present,
		// without checking showDeleteButton.
		if(!hasFocus){
			deleteButton.setVisibility(View.GONE);
		}else{
			if(editText.getText().length()>0)
				deleteButton.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		editText.setEnabled(enabled);
		iconView.setEnabled(enabled);
		deleteButton.setEnabled(enabled);
	}

	

	/**
	 * Exposes the inner field itself. Setting its OnFocusChangeListener replaces this class's own
	 * listener, which stops the focus-driven delete button updates.
	 */
	public EditText getEditText() {
		return editText;
	}
	
}
