package pl.com.ralmetra.centauros4.news.enums;

/**
 * The news tabs. The names match the product flags IsNewPrevious/IsNew/IsNewSoon/IsNewAny and travel
 * through a Bundle by name(); NewsListFragment picks the request for each.
 */
public enum NewsType {
    IsNewPrevious,
    IsNew,
    IsNewSoon,
    IsNewAny
}
