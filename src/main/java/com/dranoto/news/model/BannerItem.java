package com.dranoto.news.model;

/**
 * 资讯轮播图：与校友会轮播图同一结构（图片 pic、跳转 jump、标题 title、类型 type）
 */
public class BannerItem extends com.dranoto.school.model.BannerItem {
}
