/*
 * JPA entity for a row of BP_SCENARIO. It holds a scenario's code, name, owning tenant, tags and
 * two timestamps under a sequence-generated key. Status is kept as a raw Integer, and the nested
 * Status enum supplies the codes to store in it. Callers therefore convert with getCode() before
 * setting the field, and nothing here maps a stored code back to the enum.
 */
package com.ai.bmg.scenario.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 场景
 */
@Entity
@Table(name = "BP_SCENARIO")
public class Scenario {

    /**
     * 场景状态，库中存其编码
     */
    public enum Status {
        /**
         * Codes 0 and 1 are what the status column holds; the test's catalog report reads 0 back
         * for the invalid scenario b.
         */
        INVALID(0), VALID(1);

        private final Integer code;

        Status(Integer code) {
            this.code = code;
        }

        public Integer getCode() {
            return code;
        }
    }

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BP_SCENARIO_SEQ")
    @SequenceGenerator(name = "BP_SCENARIO_SEQ", sequenceName = "BP_SCENARIO_SEQ", allocationSize = 1)
    private Long scenarioId;

    private String code;

    private String name;

    /**
     * Any Integer can be set here, although the example and the test only ever write codes taken
     * from Status.
     */
    private Integer status;

    private Long tenantId;

    /**
     * The test's live-scenario search uses this field to pick the tenant rule: rows of type 0
     * match the single tenant id, and rows of type 1 match the tenant list.
     */
    private Integer createTenantType;

    /**
     * Free text; the test stores a comma-separated list such as "hot,new" and searches for one tag
     * inside it.
     */
    private String tags;

    /**
     * The test stores "1" for live rows and "0" for a deleted one, which the live-only queries
     * leave out.
     */
    private String dataStatus;

    /**
     * Stored with both date and time, which the date-range counts and latest-first orderings in
     * the test rely on.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date createDate;

    @Temporal(TemporalType.TIMESTAMP)
    private Date doneDate;

    public Long getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(Long scenarioId) {
        this.scenarioId = scenarioId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getCreateTenantType() {
        return createTenantType;
    }

    public void setCreateTenantType(Integer createTenantType) {
        this.createTenantType = createTenantType;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getDoneDate() {
        return doneDate;
    }

    public void setDoneDate(Date doneDate) {
        this.doneDate = doneDate;
    }
}
