package net.zalralia.elmedex.fragments.cs.request;

import com.elmedex.linemanshared.data.model.api.cs.CustomerSupportCategory;

/** The inquiry categories of one service: what is asked and what came back. */
public class CategoryRequest {
    private String serviceType;
    private CustomerSupportCategory category;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public CustomerSupportCategory getCategory() {
        return category;
    }

    public void setCategory(CustomerSupportCategory category) {
        this.category = category;
    }
}
