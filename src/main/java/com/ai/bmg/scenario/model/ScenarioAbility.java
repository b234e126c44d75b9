/*
 * JPA entity for a row of BP_SCENARIO_ABILITY, which ties one scenario id to one ability id under
 * a sequence-generated key of its own. Several scenarios may share an ability id; the test links
 * two scenarios to ability 100.
 */
package com.ai.bmg.scenario.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * 场景与能力服务关系
 */
@Entity
@Table(name = "BP_SCENARIO_ABILITY")
public class ScenarioAbility {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BP_SCENARIO_ABILITY_SEQ")
    @SequenceGenerator(name = "BP_SCENARIO_ABILITY_SEQ", sequenceName = "BP_SCENARIO_ABILITY_SEQ", allocationSize = 1)
    private Long scenarioAbilityId;

    private Long scenarioId;

    /**
     * Plain number rather than an association, so no ability entity is loaded or checked for it.
     */
    private Long abilityId;

    /**
     * The test copies the scenario's own dataStatus here, so a deleted scenario's link is marked
     * "0" too.
     */
    private String dataStatus;

    public Long getScenarioAbilityId() {
        return scenarioAbilityId;
    }

    public void setScenarioAbilityId(Long scenarioAbilityId) {
        this.scenarioAbilityId = scenarioAbilityId;
    }

    public Long getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(Long scenarioId) {
        this.scenarioId = scenarioId;
    }

    public Long getAbilityId() {
        return abilityId;
    }

    public void setAbilityId(Long abilityId) {
        this.abilityId = abilityId;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }
}
