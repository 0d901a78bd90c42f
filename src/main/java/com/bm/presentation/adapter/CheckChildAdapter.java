/*
 * Binds CheckRecordChild entries into rows that show a project name, value and unit. Rows whose
 * level is "2" are styled as gray headings without a divider. bindView caches the four looked-up
 * views in a CheckChildViewHolder stored in the row's tag, so a recycled row reuses them, and
 * getLayoutId names the row layout.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.data.entity.CheckRecordChild;

import org.apache.http.util.TextUtils;

public class CheckChildAdapter extends BaseListAdapter<CheckRecordChild>
{
  private static final String LEVEL_HEADER = "2";

  public CheckChildAdapter(Context paramContext)
  {
    super(paramContext);
  }

  @Override
  protected void bindView(int position, View convertView) {
    CheckChildViewHolder localCheckChildViewHolder = (CheckChildViewHolder)convertView.getTag();
    // Only a row view that has no holder in its tag pays for the findViewById lookups; later binds
    // of the same view reuse them.
    if (localCheckChildViewHolder == null)
    {
      localCheckChildViewHolder = new CheckChildViewHolder(this);
      localCheckChildViewHolder.levelDivider = convertView.findViewById(R.id.project_level_divider);
      localCheckChildViewHolder.projectNameText = ((TextView)convertView.findViewById(R.id.project_name));
      localCheckChildViewHolder.projectValueText = ((TextView)convertView.findViewById(R.id.project_value));
      localCheckChildViewHolder.unitText = ((TextView)convertView.findViewById(R.id.project_unity));
    }
    convertView.setTag(localCheckChildViewHolder);
    CheckRecordChild localCheckRecordChild = getItem(position);
    // A null item leaves the row as it was last bound.
    if (localCheckRecordChild != null)
    {
      String str1 = localCheckRecordChild.getProjectname();
      String str2 = localCheckRecordChild.getProjectvalue();
      String str3 = localCheckRecordChild.getUnit();
      // Both branches set the divider and the background, because a recycled row may still carry
      // the other style; for example, a row last bound to a level "1" item and reused for level
      // "2" must lose its divider.
      if ("2".equals(localCheckRecordChild.getLevel()))
      {
        localCheckChildViewHolder.levelDivider.setVisibility(View.GONE);
        convertView.setBackgroundResource(R.color.heading_background_light_gray);
      }
      else
      {
        localCheckChildViewHolder.levelDivider.setVisibility(View.VISIBLE);
        convertView.setBackgroundResource(android.R.color.transparent);
      }
      localCheckChildViewHolder.projectNameText.setText(TextUtils.isEmpty(str1) ? "" : str1);
      localCheckChildViewHolder.projectValueText.setText(TextUtils.isEmpty(str2) ? "" : str2);
      localCheckChildViewHolder.unitText.setText(TextUtils.isEmpty(str3) ? "" : str3);
    }
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.list_item_result_detail;
  }
}
