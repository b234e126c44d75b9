/*
 * JPA entity for one node of the scenario catalog tree in BP_SCENARIO_CATALOG. The tree is held
 * only through parentCatalogId, a plain id of another catalog row. Callers must therefore save a
 * parent first to learn the id that its children store. The example and the test both build their
 * trees in that order.
 */
package com.ai.bmg.scenario.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 场景目录，父级目录的parentCatalogId为空
 */
@Entity
@Table(name = "BP_SCENARIO_CATALOG")
public class ScenarioCatalog {

    /**
     * The generated id becomes known on save, and only then can child catalogs reference it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BP_SCENARIO_CATALOG_SEQ")
    @SequenceGenerator(name = "BP_SCENARIO_CATALOG_SEQ", sequenceName = "BP_SCENARIO_CATALOG_SEQ", allocationSize = 1)
    private Long scenarioCatalogId;

    private String code;

    private String name;

    /**
     * The column name differs from the field name, so native SQL must use
     * PARENT_REF_SCENARIO_CATALOG_ID, while derived queries use parentCatalogId.
     */
    @Column(name = "PARENT_REF_SCENARIO_CATALOG_ID")
    private Long parentCatalogId;

    private String dataStatus;

    /**
     * The test's catalog listings order roots and non-roots latest first by this timestamp.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date doneDate;

    public Long getScenarioCatalogId() {
        return scenarioCatalogId;
    }

    public void setScenarioCatalogId(Long scenarioCatalogId) {
        this.scenarioCatalogId = scenarioCatalogId;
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

    public Long getParentCatalogId() {
        return parentCatalogId;
    }

    public void setParentCatalogId(Long parentCatalogId) {
        this.parentCatalogId = parentCatalogId;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public Date getDoneDate() {
        return doneDate;
    }

    public void setDoneDate(Date doneDate) {
        this.doneDate = doneDate;
    }
}
