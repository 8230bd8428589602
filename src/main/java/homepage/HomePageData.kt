package homepage

import com.google.gson.annotations.SerializedName

/** The home page's data part: how many restaurants its sections list for the address. */
class HomePageData(
    @SerializedName("itemCount") val itemCount: Int? = null,
)
