/*
 * Pairs one GoodsBean product with a list of RuleBean entries; either may be null when absent.
 */
package com.dralero.wdg.bean.zy;

import java.util.List;

public class GoodsRulesBean {
    private GoodsBean product;
    private List<RuleBean> rule;

    public GoodsBean getProduct() {
        return product;
    }

    public List<RuleBean> getRule() {
        return rule;
    }
}
