/*
 * Renders product option groups. Each RuleBean row shows its title and a flow-laid nested list of
 * its SubBean options, built by the inner RulesAdapter. Selection is stored in the SubBean objects
 * themselves, so it survives rebinding and can be read back through getData. Each non-empty group
 * keeps at least one option selected, defaulting to the first. A tap marks only that option,
 * redraws its group and reports the group and option positions to the OnChildClickListener, which
 * must be set before the first tap.
 */
package com.dralero.wdg.adapter.center_zy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.zy.RuleBean;

import java.util.List;

public class GoodsRulesAdapter extends RecyclerView.Adapter<GoodsRulesAdapter.MyViewHolder> {


    /**
     * This is set true in the constructor when the initial list has zero or one group. setNewData
     * leaves it unchanged.
     */
    private boolean isOneGroup = false;
    private Context context;
    private List<RuleBean> data;
    private OnChildClickListener onChildClickListener;

    public GoodsRulesAdapter(Context context, List<RuleBean> data) {
        this.context = context;
        this.data = data;
        if (getItemCount() <= 1) {
            isOneGroup = true;
        }
    }

    /**
     * Replaces the group list reference and rebinds every row. This builds fresh RulesAdapters,
     * which apply the first-option default to the new groups.
     */
    public void setNewData(List<RuleBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsRulesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(context, R.layout.item_goods_rules, null);
        return new GoodsRulesAdapter.MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsRulesAdapter.MyViewHolder myViewHolder, final int i) {
        // A new FlowLayoutManager is set on each bind, but the spacing decoration is added only
        // when none exists, so recycled holders do not stack extra 6dp gaps.
        FlowLayoutManager myLayoutManager = new FlowLayoutManager();
        if (myViewHolder.recyclerView.getItemDecorationCount() == 0) {
            myViewHolder.recyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(6f)));
        }
        myViewHolder.recyclerView.setLayoutManager(myLayoutManager);
        // Building RulesAdapter marks option 0 of this group as selected in the shared beans when
        // none is selected yet.
        RulesAdapter rulesAdapter = new RulesAdapter(i);
        myViewHolder.recyclerView.setAdapter(rulesAdapter);
        myViewHolder.tvTitle.setText(data.get(i).getTitle());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Returns the same list given to the constructor or setNewData. Its SubBeans carry the current
     * selections.
     */
    public List<RuleBean> getData() {
        return data;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        }
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener {
        /**
         * gPosition is the group's position in this adapter, and cPosition is the option's
         * position within that group.
         */
        void onChildClick(int gPosition, int cPosition);
    }

    //子item
    class RulesAdapter extends RecyclerView.Adapter<RulesAdapter.RulesHolder> {
        private List<RuleBean.SubBean> subBeanList;
        /**
         * This is the index into data whose sub list this adapter shows. It is sent back as the
         * first argument of onChildClick.
         */
        private int gPosition;

        /**
         * getSub must return a non-null list, or size() throws. An empty list leaves nothing
         * selected, and a group with an option already selected keeps it.
         */
        public RulesAdapter(final int gPosition) {
            this.gPosition = gPosition;
            subBeanList = data.get(gPosition).getSub();
            boolean chosen = false;
            for (RuleBean.SubBean sub : subBeanList) {
                chosen |= sub.isSelected();
            }
            if (subBeanList.size() > 0 && !chosen) {
                subBeanList.get(0).setSelected(true);
            }
        }

        /**
         * Sets selected on the option at position and clears every other one, so a position
         * outside 0..size-1 clears them all. With three options and position 1, the flags become
         * false, true, false.
         */
        public void setOnlySelect(int position) {
            for (int i = 0; i < subBeanList.size(); i++) {
                subBeanList.get(i).setSelected(i == position);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RulesHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = View.inflate(GoodsRulesAdapter.this.context, R.layout.item_text2, null);
            return new RulesHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RulesHolder rulesHolder, final int j) {
            RuleBean.SubBean bean = subBeanList.get(j);
            rulesHolder.textView.setText(bean.getTitle());
            // Mirrors the bean's flag onto the TextView's selected state, so a rebind shows the
            // stored selection.
            rulesHolder.textView.setSelected(bean.isSelected());
            rulesHolder.textView.setFocusable(true);
            rulesHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated before the listener runs, so the listener already sees
                    // the new flags through getData.
                    setOnlySelect(j);
                    onChildClickListener.onChildClick(gPosition, j);
                }
            });
        }

        @Override
        public int getItemCount() {
            return subBeanList == null ? 0 : subBeanList.size();
        }

        class RulesHolder extends RecyclerView.ViewHolder {
            private TextView textView;

            public RulesHolder(View inflate) {
                super(inflate);
                textView = (TextView) inflate.findViewById(R.id.tv_goods_rules);
            }
        }
    }


    /**
     * Converts dp to pixels using the display density and truncates the result. At a density of
     * 2.0, 6dp gives 12.
     */
    private int dp2px(float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }
}
