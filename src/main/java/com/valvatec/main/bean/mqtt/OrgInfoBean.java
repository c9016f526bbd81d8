/*
 * Despite its name, org_list holds one OrgBean root, not a list.
 */
package com.valvatec.main.bean.mqtt;

public class OrgInfoBean {
    public OrgBean org_list;
}
