// Stand-in name for the Google Mobile Ads SDK BannerAd (GMA SDK, not on Maven Central).
package banners

typealias BannerView = app.ads.banner.BannerAd
