/*
 * Pairs a list of resolved addresses with an expireAt time value.
 */
package com.soltedor.network.entity

import java.net.InetAddress

data class DnsIpCacheEntity(val addresses:List<InetAddress>,val expireAt:Long)
